/*
 * Turns an ActivityResult into a yes/no answer: it calls onGranted only on RESULT_OK, then passes
 * true to onResult unless the code differed or onGranted threw an Exception.
 */
package com.google.android.localMedia

import android.app.Activity
import androidx.activity.result.ActivityResult

class ResultCallback(
    private val onGranted: () -> Any?,
    private val onResult: ((Boolean) -> Unit)?
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        val exception = try {
            // Any code but RESULT_OK, or onGranted throwing, reports false to
            // onResult.
            if (result.resultCode == Activity.RESULT_OK) {
                onGranted()
                null
            } else {
                Exception()
            }
        } catch (exception: Exception) {
            exception
        }
        // When onResult is null, the outcome is dropped silently.
        onResult?.invoke(exception == null)
        return
    }
}

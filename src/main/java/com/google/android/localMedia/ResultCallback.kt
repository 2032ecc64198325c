package com.google.android.localMedia

import androidx.activity.result.ActivityResult

class ResultCallback(
    private val onGranted: () -> Any?,
    private val onResult: ((Boolean) -> Unit)?
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        val exception = try {
            // -1 is Activity.RESULT_OK; any other code, or onGranted throwing, reports false to
            // onResult.
            if (result.resultCode == -1) {
                onGranted()
                null
            } else {
                Exception()
            }
        } catch (exception: Exception) {
            exception
        }
        onResult?.invoke(exception == null)
        return
    }
}

/*
 * Holds two fields for other code to use. Reading the lateinit launcher before the activity
 * assigns it throws. The nullable action waits for the next result.
 */
package com.google.android.localMedia

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.ViewModel

/**
 * Activity-scoped: carries the activity's IntentSender launcher to the screens that delete media,
 * and the action to run when the user's answer comes back.
 */
class LocalMediaViewModel : ViewModel() {
    lateinit var activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>
    var pendingAction: ((ActivityResult) -> Unit)? = null
}

/*
 * Deletes one media item once the user confirms, then removes its row from the adapter. The delete
 * runs directly first, and if it returns normally the row at the stored position is removed. If
 * the delete throws a RecoverableSecurityException, a system prompt is launched through the view
 * model's launcher. The delete and row removal are then parked as the view model's pending action,
 * to run when the prompt's result arrives. Any other failure on that path reports false, which
 * leaves the list untouched.
 */
package app.music.home

import android.app.RecoverableSecurityException
import android.os.Build
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.localMedia.DeleteMediaAction
import com.google.android.localMedia.MediaItem
import com.google.android.localMedia.LocalMediaViewModel
import com.google.android.localMedia.ResultCallback
import com.google.android.thecore.ContextChecker

class DeleteTrackAction(
    private val fragment: Fragment,
    private val track: MediaItem,
    private val context: FragmentActivity,
    private val adapter: BaseQuickAdapter<MediaItem, BaseViewHolder>,
    private val position: Int
) : ((MaterialDialog) -> Unit) {

    override fun invoke(dialog: MaterialDialog) {
        val mediaViewModel = fragment.mediaViewModel.value
        val removeCallback = AdapterRemoveCallback(adapter, position)

        // When the activity is no longer alive, nothing is deleted and the list stays as it is.
        if (ContextChecker.ifAlive(context) != null) {
            val deleteAction = DeleteMediaAction(context.contentResolver, track)

            try {
                deleteAction()
                removeCallback(true)
            } catch (e: SecurityException) {
                try {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        // Rethrowing here is caught by the catch below, which reports failure
                        // instead of crashing.
                        throw e
                    }
                    // On Android 10+ ask the user for access; the pending action retries the delete
                    val recoverableSecurityException = e as? RecoverableSecurityException
                        ?: throw e
                    // Set before launching, so the pending action is in place when the result
                    // comes back.
                    mediaViewModel.pendingAction = ResultCallback(deleteAction, removeCallback)
                    val intentSender = recoverableSecurityException.userAction
                        .actionIntent
                        .intentSender
                    mediaViewModel.activityResultLauncher.launch(
                        IntentSenderRequest.Builder(intentSender).build()
                    )
                } catch (e: Exception) {
                    removeCallback(false)
                }
            }
        }
    }
}

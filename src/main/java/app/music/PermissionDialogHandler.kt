/*
 * MainActivity calls this to show a blocking explanation dialog. Continue runs okCallback and
 * Cancel runs cancel, each through its Run*Callback wrapper.
 */
package app.music

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.thecore.ContextChecker

/** Explains why the contacts and storage permissions are asked for, before the system asks. */
class PermissionDialogHandler(val activity: MainActivity) :
    (Boolean, () -> Unit, () -> Unit) -> Unit {
    override fun invoke(checkPermission: Boolean, okCallback: () -> Unit, cancel: () -> Unit) {
        // When the activity is no longer alive, no dialog appears and neither callback runs.
        ContextChecker.ifAlive(activity)?.let {
            val dialog = MaterialDialog(it)
                .title(text = "Permission")
                .message(text = "To set a song as a contact's ringtone, app needs to read and write your contacts and external storage.\nPlease ALLOW on next screen!")
                .positiveButton(text = "Continue", click = RunOkCallback(okCallback))
                .negativeButton(android.R.string.cancel, click = RunCancelCallback(cancel))
            // Not cancelable, so back and outside taps cannot close it without a choice.
            dialog.cancelable(false)
            dialog.show()
        }
    }
}

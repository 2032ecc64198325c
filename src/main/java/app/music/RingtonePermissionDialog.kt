/*
 * If the activity is alive, shows a non-cancelable dialog explaining the storage write need.
 * Continue runs the ok callback and Cancel runs the cancel callback; if the activity is not alive,
 * nothing is shown.
 */
package app.music

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.thecore.ContextChecker

class RingtonePermissionDialog(val activity: MainActivity) :
    (Boolean, () -> Unit, () -> Unit) -> Unit {
    override fun invoke(checkPermission: Boolean, okCallback: () -> Unit, cancel: () -> Unit) {
        ContextChecker.ifAlive(activity)?.let {
            val dialog = MaterialDialog(it)
                .title(text = "Permission")
                .message(text = "To set as ringtones/notification/alarm, app needs to write data into external storage.\nPlease ALLOW on next screen!")
                .positiveButton(text = "Continue", click = RunOkCallback(okCallback))
                .negativeButton(android.R.string.cancel, click = RunCancelCallback(cancel))
            // Non-cancelable, so back press or an outside tap cannot close it and only a button
            // press, and its callback, ends the dialog.
            dialog.cancelable(false)
            dialog.show()
        }
    }
}

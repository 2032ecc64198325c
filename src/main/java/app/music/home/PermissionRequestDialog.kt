/*
 * Shows a dialog over the fragment's activity that explains the storage permission, but only while
 * that activity is alive.
 */
package app.music.home

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.thecore.ContextChecker

class PermissionRequestDialog(private val fragment: Fragment) : ((Boolean, () -> Unit, () -> Unit) -> Unit) {
    override fun invoke(cancelable: Boolean, okCallback: () -> Unit, cancel: () -> Unit) {
        ContextChecker.activityIfAlive(fragment)?.let {
            val dialog = MaterialDialog(it)
            dialog.title(text = "Permission")
            dialog.message(
                text =
                "To help you to listen to songs on your device, app needs to read external storage.\n" +
                        "Please ALLOW on next screen!"
            )
            // Continue runs okCallback and Cancel runs cancel, each through an adapter that drops
            // the dialog argument.
            dialog.positiveButton(null, "Continue", OkCallbackAdapter(okCallback))
            dialog.negativeButton(android.R.string.cancel, null, CancelCallbackAdapter(cancel))
            // Back presses and outside taps don't dismiss the dialog, so only the two buttons
            // close it.
            dialog.cancelable(false)
            dialog.show()
        }
    }
}

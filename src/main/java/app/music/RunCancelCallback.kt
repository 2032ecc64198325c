/*
 * Dialog button click handler that runs the given action and ignores the dialog.
 */
package app.music

import com.afollestad.materialdialogs.MaterialDialog

class RunCancelCallback(val runDuty: () -> Unit) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        runDuty()
    }
}

/*
 * Dialog click handler that runs the stored action and ignores the dialog argument.
 */
package app.music

import com.afollestad.materialdialogs.MaterialDialog

class RunDismissCallback(val runDuty: () -> Unit) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        runDuty()
    }
}

/*
 * Positive-button handler that runs the stored action and ignores the dialog passed in.
 */
package app.music

import com.afollestad.materialdialogs.MaterialDialog

class RunOkCallback(val runDuty: () -> Unit) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        runDuty()
    }
}

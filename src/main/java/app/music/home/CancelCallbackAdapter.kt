/*
 * Adapts a no-argument callback into a MaterialDialog button handler that ignores the dialog.
 */
package app.music.home

import com.afollestad.materialdialogs.MaterialDialog

class CancelCallbackAdapter(private val callback: () -> Unit) : ((MaterialDialog) -> Unit) {
    override fun invoke(dialog: MaterialDialog) {
        callback()
    }
}

/*
 * Acts on the choice made in a playlist's rename/delete sheet by opening a follow-up dialog.
 * Choice 0 opens a rename input prefilled with the current name, and every other choice opens a
 * delete confirmation. Both dialogs pass the same item, adapter and position on to their
 * callbacks.
 */
package app.music.playlist

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import app.music.db.PlaylistRecord
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.afollestad.materialdialogs.input.input

class RenameDeleteDialogListener(
    private val context: FragmentActivity,
    private val item: PlaylistRecord,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int
) : DialogInterface.OnClickListener {


    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            // Rename: input prefilled with the current title
            0 -> {
                MaterialDialog(context)
                    .show {
                        title(text = "Rename")
                        input(prefill = item.name, callback = RenamePlaylistAction(item, adapter, position))
                        // The rename dialog closes only through its buttons; the delete dialog has
                        // no such call.
                        cancelable(false)
                        positiveButton(android.R.string.ok)
                        negativeButton(android.R.string.cancel)
                    }
            }

            else -> {
                MaterialDialog(context).show {
                    title(text = "DELETE")
                    message(text = "Are you sure to delete: \"${item.name}\"?")
                    positiveButton(text = "Delete", click = PlaylistDialogConfirmHandler(item, adapter, position))
                    negativeButton(android.R.string.cancel)
                }
            }
        }
    }
}

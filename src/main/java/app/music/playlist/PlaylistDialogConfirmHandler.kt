/*
 * Deletes a playlist once the user confirms the dialog. The deletion is launched in
 * PlaylistDatabase's coroutine scope together with a callback bound to the adapter and the row
 * position, so that row can be updated when deletion completes.
 */
package app.music.playlist

import app.music.db.DeletePlaylistAndNotify
import app.music.db.PlaylistDatabase
import app.music.db.PlaylistRecord
import kotlinx.coroutines.launch

internal class PlaylistDialogConfirmHandler(
    val playlist: PlaylistRecord,
    val adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
    val position: Int
) : (com.afollestad.materialdialogs.MaterialDialog) -> Unit {

    override fun invoke(dialog: com.afollestad.materialdialogs.MaterialDialog) {
        val callback = ItemRemovedCallback(adapter, position)
        PlaylistDatabase.scope.launch {
            DeletePlaylistAndNotify(playlist, callback)
        }
    }
}

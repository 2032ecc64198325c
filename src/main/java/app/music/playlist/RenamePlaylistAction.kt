/*
 * Rename callback for the playlist text-input dialog. It runs RenamePlaylistCoroutine on
 * PlaylistDatabase.scope with the typed name, and then an ItemUpdateCallback puts the renamed
 * record back into the adapter row.
 */
package app.music.playlist

import app.music.db.PlaylistRecord
import app.music.db.RenamePlaylistCoroutine
import app.music.db.PlaylistDatabase
import kotlinx.coroutines.launch

class RenamePlaylistAction(
    val playlist: PlaylistRecord,
    val adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
    val position: Int
) : (com.afollestad.materialdialogs.MaterialDialog, CharSequence) -> Unit {
    override fun invoke(dialog: com.afollestad.materialdialogs.MaterialDialog, text: CharSequence) {
        // The typed text is copied to a String before it is passed off the calling thread.
        val newName = text.toString()
        val callback = ItemUpdateCallback(
            adapter,
            position
        )
        // Renames the playlist on the database's coroutine scope
        PlaylistDatabase.scope.launch {
            RenamePlaylistCoroutine(playlist, newName, callback)
        }
    }
}

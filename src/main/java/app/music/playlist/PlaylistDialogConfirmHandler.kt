package app.music.playlist

import app.music.db.DeletePlaylistAndNotify
import app.music.db.PlaylistDatabase
import app.music.db.PlaylistRecord

/**
 * Invoked with the confirming dialog, which is ignored. The record, adapter and position are all
 * fixed when the handler is built.
 */
internal class PlaylistDialogConfirmHandler(
    val playlistModel: PlaylistRecord,
    val adapter: com.chad.library.adapter.base.d,
    val position: Int
) : (com.afollestad.materialdialogs.g) -> Unit {

    override fun invoke(p1: com.afollestad.materialdialogs.g) {
        val callback = ItemRemovedCallback(adapter, position)
        com.google.android.play.core.appupdate.d.y(
            PlaylistDatabase.scope,
            null,
            DeletePlaylistAndNotify(playlistModel, callback, null),
            3
        )
    }
}

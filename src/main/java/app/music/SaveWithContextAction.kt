/*
 * Ignores the playlist it receives, loads playlists with the flag false, and hands them to an
 * add-to-playlist dialog for this track.
 */
package app.music

import android.content.Context
import app.music.db.PlaylistDatabase
import app.music.db.PlaylistRecord
import app.music.db.MediaItem

class SaveWithContextAction(
    val track: MediaItem,
    val context: Context
) :
    (PlaylistRecord) -> Unit {
    override fun invoke(playlist: PlaylistRecord) {
        PlaylistDatabase.loadPlaylists(false, AddToPlaylistDialog(track, context))
    }

}

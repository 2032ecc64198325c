package app.music.db

import android.os.Handler
import android.os.Looper
import app.music.db.MediaItem as Track
import app.music.db.PlaylistRecord as Playlist

/**
 * Loads the selected Playlist and its associated Track Items into Ram.
 * @param id the id of the Existing Playlist.
 */
fun LoadPlaylistById(id: Long, callback: (Playlist?, ArrayList<Track>?) -> Unit) {
    val query = PlaylistDatabase.getRealm().query(Playlist::class)
    // filters by the playlist id
    query.equalTo("id", id)
    // Null when no playlist has this id, and then the callback gets null for both arguments.
    val result = query.findFirst()
    val tracks = result?.tracks?.let { ArrayList(it) }
    Handler(Looper.getMainLooper()).postDelayed({ callback(result, tracks) }, 1L)
}

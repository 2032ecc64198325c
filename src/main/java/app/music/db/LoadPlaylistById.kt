package app.music.db

import android.os.Handler
import android.os.Looper

/**
 * Loads the selected Playlist and its associated Track Items into Ram.
 * @param id the id of the Existing Playlist.
 */
fun LoadPlaylistById(id: Long, callback: (PlaylistRecord?, ArrayList<MediaItem>?) -> Unit) {
    val query = PlaylistDatabase.getRealm().query(PlaylistRecord::class)
    // filters by the playlist id
    query.equalTo("id", id)
    // Null when no playlist has this id, and then the callback gets null for both arguments.
    val result = query.findFirst()
    val tracks = result?.tracks?.let { ArrayList(it) }
    Handler(Looper.getMainLooper()).postDelayed({ callback(result, tracks) }, 1L)
}

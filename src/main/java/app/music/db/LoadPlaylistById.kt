package app.music.db

import android.os.Handler
import android.os.Looper
import androidx.emoji2.text.u

/**
 * Loads the selected Playlist and its associated Track Items into Ram.
 * @param id the id of the Existing Playlist.
 */
fun LoadPlaylistById(id: Long, callback: (Playlist?, ArrayList<Track>?) -> Unit) {
    val query = PlaylistDatabase.getRealm().b(Playlist::class)
    // filters by the playlist id
    query.b(id)
    // Null when no playlist has this id, and then the callback gets null for both arguments.
    val result = query.d()
    val tracks = result?.tracks?.let { ArrayList(it) }
    Handler(Looper.getMainLooper()).postDelayed(u(2, callback, result, tracks), 1L)
}

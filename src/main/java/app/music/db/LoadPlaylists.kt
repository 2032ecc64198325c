package app.music.db

import android.os.Handler
import android.os.Looper
import app.music.db.PlaylistRecord as Playlist

/**
 * Runs the given callback on the mainLooper with a list of Playlists.
 * @param hidePlaylists -> if its true all playlists are loaded, otherwise only those with an id >= 0.
 */
fun LoadPlaylists(hidePlaylists: Boolean, callback: (ArrayList<Playlist>) -> Unit) {
    val realm = PlaylistDatabase.getRealm()
    // True returns every playlist, including the negative-id defaults -1990 to -1992.
    val results = if (hidePlaylists) {
        realm.findAll(Playlist::class)
    } else {
        // keeps only playlists whose id is >= 0
        val query = realm.query(Playlist::class)
        query.greaterThanOrEqualTo("id", 0).findAll()
    }

    // Results are copied into a plain list before being posted to the main looper.
    val arrayList: ArrayList<Playlist> = ArrayList(results)
    Handler(Looper.getMainLooper()).postDelayed({ callback(arrayList) }, 1L)
}

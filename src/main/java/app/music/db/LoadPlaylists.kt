package app.music.db

import android.os.Handler
import android.os.Looper

/**
 * Runs the given callback on the mainLooper with a list of Playlists.
 * @param includeDefaults -> if its true all playlists are loaded, otherwise only those with an id >= 0.
 */
fun LoadPlaylists(includeDefaults: Boolean, callback: (ArrayList<PlaylistRecord>) -> Unit) {
    val realm = PlaylistDatabase.getRealm()
    // True returns every playlist, including the negative-id defaults -1990 to -1992.
    val results = if (includeDefaults) {
        realm.findAll(PlaylistRecord::class)
    } else {
        // keeps only playlists whose id is >= 0
        val query = realm.query(PlaylistRecord::class)
        query.greaterThanOrEqualTo("id", 0).findAll()
    }

    // Results are copied into a plain list before being posted to the main looper.
    val arrayList: ArrayList<PlaylistRecord> = ArrayList(results)
    Handler(Looper.getMainLooper()).postDelayed({ callback(arrayList) }, 1L)
}

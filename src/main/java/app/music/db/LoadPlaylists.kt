package app.music.db

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.a1
import io.realm.c1
import io.realm.s1
import io.realm.t2
import io.realm.v2

/**
 * Runs the given callback on the mainLooper with a list of Playlists.
 * @param hidePlaylists -> if its true all playlists are loaded, otherwise only those with an id >= 0.
 */
fun LoadPlaylists(hidePlaylists: Boolean, callback: (ArrayList<Playlist>) -> Unit) {
    val realm = PlaylistDatabase.getRealm()
    // True returns every playlist, including the negative-id defaults -1990 to -1992.
    val results = if (hidePlaylists) {
        realm.a(Playlist::class)
    } else {
        // keeps only playlists whose id is >= 0
        val query = realm.b(Playlist::class)
        val baseRealm = query.a
        baseRealm.c()
        val keyPathMapping = baseRealm.B().e
        val minId: Int? = 0
        // The bound is 0, bound to $0 in the query string below.
        val argument = t2(if (minId == null) s1() else c1(minId))
        val tableQuery = query.b
        // Spaces in the field name are escaped with a backslash before the predicate is built.
        v2.a(tableQuery, keyPathMapping, "id".replace(" ", "\\ ") + " >= \$0", arrayOf(argument))
        tableQuery.d = false
        query.c()
    }

    // Results are copied into a plain list before being posted to the main looper.
    val arrayList: ArrayList<Playlist> = ArrayList(results)
    Handler(Looper.getMainLooper()).postDelayed(a1(callback, 8, arrayList), 1L)
}

package app.music.search

import androidx.room.t0
import com.google.android.play.core.assetpacks.r1

/**
 * Holds the query and passes it with each t0 to r1.L.
 */
class QueryArgBinder(private val q: String) : (t0) -> Unit {
    override fun invoke(it: t0) {
        r1.L(it, q)
    }
}

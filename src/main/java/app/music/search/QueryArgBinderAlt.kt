package app.music.search

import androidx.room.t0
import com.google.android.play.core.assetpacks.r1

/**
 * Same body as QueryArgBinder: the query goes to r1.L.
 */
class QueryArgBinderAlt(private val q: String) : (t0) -> Unit {
    override fun invoke(it: t0) {
        r1.L(it, q)
    }
}

package app.music.search

import com.google.android.api3.ApiJson
import com.google.gson.JsonObject as t0

/**
 * Same body as QueryArgBinder: the query goes to r1.L.
 */
class QueryArgBinderAlt(private val q: String) : (t0) -> Unit {
    override fun invoke(it: t0) {
        ApiJson.putArg(it, q)
    }
}

package app.music.search

import com.google.android.api3.ApiJson
import com.google.gson.JsonObject as t0

/**
 * Holds the query and passes it with each t0 to r1.L.
 */
class QueryArgBinder(private val q: String) : (t0) -> Unit {
    override fun invoke(it: t0) {
        ApiJson.putArg(it, q)
    }
}

package app.music.search

import com.google.android.api3.ApiJson
import com.google.gson.JsonObject

/**
 * Same body as QueryArgBinder: the query goes to ApiJson.putArg.
 */
class QueryArgBinderAlt(private val q: String) : (JsonObject) -> Unit {
    override fun invoke(it: JsonObject) {
        ApiJson.putArg(it, q)
    }
}

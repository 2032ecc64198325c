package app.music.search

import com.google.android.api3.ApiJson
import com.google.gson.JsonObject

/**
 * Same body as QueryArgBinder: the query goes to ApiJson.putArg.
 */
class QueryArgBinderAlt(private val query: String) : (JsonObject) -> Unit {
    override fun invoke(params: JsonObject) {
        ApiJson.putArg(params, query)
    }
}

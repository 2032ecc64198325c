package app.music.search

import com.google.android.api3.ApiJson
import com.google.gson.JsonObject

/**
 * Holds the query and passes it with each JsonObject to ApiJson.putArg.
 */
class QueryArgBinder(private val query: String) : (JsonObject) -> Unit {
    override fun invoke(params: JsonObject) {
        ApiJson.putArg(params, query)
    }
}

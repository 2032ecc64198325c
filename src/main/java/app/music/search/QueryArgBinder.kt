package app.music.search

import com.google.android.api3.ApiJson
import com.google.gson.JsonObject

/**
 * Holds the query and puts it as the argument of each request params object.
 */
class QueryArgBinder(private val q: String) : (JsonObject) -> Unit {
    override fun invoke(it: JsonObject) {
        ApiJson.putArg(it, q)
    }
}

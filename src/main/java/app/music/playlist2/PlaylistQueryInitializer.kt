/*
 * Fills a request's query object with the playlist id via ApiJson.putArg.
 */
package app.music.playlist2

import com.google.android.api3.ApiJson
import com.google.gson.JsonObject

class PlaylistQueryInitializer(
    private val playlistId: String,
) : (JsonObject) -> Unit {
    override fun invoke(query: JsonObject) {
        ApiJson.putArg(query, playlistId)
    }
}

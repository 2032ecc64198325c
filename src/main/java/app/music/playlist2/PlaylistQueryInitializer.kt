package app.music.playlist2

import com.google.android.api3.ApiJson
import com.google.gson.JsonObject as t0

class PlaylistQueryInitializer(
    private val playlistId: String,
) : (t0) -> Unit {
    /**
     * Applies the playlist id to each query it is given.
     */
    override fun invoke(query: t0) {
        ApiJson.putArg(query, playlistId)
    }
}

package app.music.playlist

import com.google.android.api3.ApiJson
import com.google.gson.JsonObject

/**
 * Holds only the link, so every invoke applies that same link to its target.
 */
class PlaylistNameInitializer(private val link: String) : Function1<JsonObject, kotlin.Unit> {

    override fun invoke(target: JsonObject) {
        ApiJson.putArg(target, link)
    }
}

package app.music.playlist

import com.google.android.api3.ApiJson
import com.google.gson.JsonObject

/**
 * Holds only the name, so every invoke applies that same name to its target.
 */
class PlaylistNameInitializer(private val name: String) : Function1<JsonObject, kotlin.Unit> {

    override fun invoke(target: JsonObject) {
        ApiJson.putArg(target, name)
    }
}

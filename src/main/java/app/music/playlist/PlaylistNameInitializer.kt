package app.music.playlist

import com.google.android.api3.ApiJson
import com.google.gson.JsonObject as t0

/**
 * Holds only the name, so every invoke applies that same name to its target.
 */
class PlaylistNameInitializer(private val name: String) : Function1<t0, kotlin.Unit> {

    override fun invoke(target: t0) {
        ApiJson.putArg(target, name)
    }
}

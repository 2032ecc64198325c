package app.music.db

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.ArrayList

object TrackJsonParser {

    /**
     * Non-object entries are skipped; a missing field throws and aborts the whole parse.
     * Only thumbUrl and mimeType are optional: JSON null or a missing key leaves them null.
     */
    fun parseTracks(newTracks: JsonArray): ArrayList<MediaItem> {
        val trackModels = ArrayList<MediaItem>()
        newTracks.forEach {
            if (it is JsonObject) {
                trackModels.add(MediaItem().apply {
                    id = it.get("id").asString
                    title = it.get("title").asString
                    description = it.get("description").asString
                    isAudio = it.get("isAudio").asBoolean
                    date = it.get("date").asLong
                    thumbUrl = it.get("thumbUrl")?.takeUnless { it.isJsonNull }?.asString
                    mimeType = it.get("mimeType")?.takeUnless { it.isJsonNull }?.asString
                    sourceUrl = it.get("sourceUrl").asString
                    duration = it.get("duration").asLong
                })
            }
        }
        // Empty when the array is empty or holds no objects.
        return trackModels
    }
}

/*
 * Fills a playlist record from one playlist JSON object and works as a (PlaylistRecord) -> Unit
 * callback; JSON that is not an object leaves both the record and the counter untouched.
 */
package app.music.db

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlin.jvm.internal.Ref

class ParsePlaylistJson(private val json: JsonElement, private val counter: Ref.IntRef): (PlaylistRecord) -> Unit {
    override fun invoke(playlistToAdd: PlaylistRecord) {
        if (json is JsonObject) {
            playlistToAdd.name = json.get("name").asString
            playlistToAdd.id = PlaylistDatabase.newPlaylistId()
            playlistToAdd.dateAdded = System.currentTimeMillis()
            playlistToAdd.date = System.currentTimeMillis()
            val tracks = json.get("tracks")
            // A missing or non-array tracks key adds no tracks; a bad track throws out of
            // parseTracks.
            if (tracks != null && tracks is JsonArray) {
                val newTracks = TrackJsonParser.parseTracks(tracks)
                playlistToAdd.tracks.addAll(newTracks)
            }
            // Reached only if parsing did not throw.
            counter.element++
        }
    }

}

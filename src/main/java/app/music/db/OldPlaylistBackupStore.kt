/*
 * Reads the legacy playlist backup in one step. Nothing here writes, changes or deletes the file.
 */
package app.music.db

import com.google.android.thecore.CoreApp
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.io.File

/**
 * The playlists the app kept up to version 1.3, read for settings' "recover old playlists".
 * They are a JSON array in the file [FILE_NAME] in the app's files directory, each element
 * `{"name": …, "tracks": [track, …]}` with tracks in the form TrackJsonParser reads.
 */
object OldPlaylistBackupStore {
    const val FILE_NAME = "old_playlists.json"

    /**
     * The stored array, or null when there is no backup file. A file that is not a JSON array
     * throws.
     */
    fun readBackup(): JsonArray? {
        // CoreApp.context() is the application context that BaseApplication attaches in onCreate.
        val file = File(CoreApp.context().filesDir, FILE_NAME)
        if (!file.exists()) return null
        // The whole file is read as UTF-8 text. Malformed JSON throws JsonSyntaxException, and
        // valid JSON that is not an array throws IllegalStateException.
        return JsonParser.parseString(file.readText()).asJsonArray
    }
}

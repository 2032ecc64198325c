/*
 * Renames a playlist through saveObject, then passes the record that saveObject returns (not the
 * one passed in) to a CallbackRunnable posted with a 1 ms delay.
 */
package app.music.db

import android.os.Handler
import android.os.Looper

fun RenamePlaylistCoroutine(playlistRecord: PlaylistRecord, newName: String, playlistInterface: (PlaylistRecord) -> Unit) {
    val playlistToRename = PlaylistDatabase.getRealm().saveObject(playlistRecord) {
            mutablePlaylist ->
        mutablePlaylist.name = newName
    }
    // Callback runs on the main looper.
    Handler(Looper.getMainLooper()).postDelayed(CallbackRunnable(playlistInterface, playlistToRename, 2), 1)
}

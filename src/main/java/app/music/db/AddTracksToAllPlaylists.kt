/*
 * Adds each given track that a playlist lacks to every playlist, saving each one through
 * saveObject. After all playlists are processed, it posts the optional callback to the main looper
 * 1 ms later.
 */
package app.music.db

import android.os.Handler
import android.os.Looper

fun AddTracksToAllPlaylists(playlists: List<PlaylistRecord>, tracks: List<MediaItem>, callback: (() -> Unit)?) {
    for (playlist in playlists) {
        PlaylistDatabase.getRealm().saveObject(playlist) { mutablePlaylist ->
            for (track in tracks) {
                // Tracks the playlist already contains are skipped, so repeating the call adds no
                // duplicates.
                if (!mutablePlaylist.tracks.contains(track)) {
                    // Each playlist gets its own new copy, so one MediaItem instance is never shared
                    // between playlists.
                    val copy = MediaItem::class.java.getConstructor().newInstance()
                    copy.id = track.id
                    copy.title = track.title
                    copy.description = track.description
                    copy.isAudio = track.isAudio
                    copy.date = track.date
                    copy.thumbUrl = track.thumbUrl
                    copy.mimeType = track.mimeType
                    copy.sourceUrl = track.sourceUrl
                    copy.duration = track.duration
                    mutablePlaylist.tracks.add(copy)
                }
            }
        }
    }
    // Mode 0 makes a null callback do nothing.
    Handler(Looper.getMainLooper()).postDelayed(CallbackRunnable(callback, 0), 1L)
}

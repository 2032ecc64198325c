package app.music.db

import android.os.Handler
import android.os.Looper

fun CopyTracksAndNotify(playlist: PlaylistRecord, tracks: List<MediaItem>, callback: (PlaylistRecord) -> Unit) {
    val updatedPlaylist = PlaylistDatabase.getRealm().saveObject(playlist) { mutablePlaylist ->
        for (track in tracks) {
            // Tracks the playlist already contains are skipped.
            if (!mutablePlaylist.tracks.contains(track)) {
                // The list gets a new MediaItem with every field copied, never the given object
                // itself.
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
    // Mode 0 hands the result of saveObject to callback on the main looper after 1 ms.
    Handler(Looper.getMainLooper()).postDelayed(CallbackRunnable(callback, updatedPlaylist, 0), 1L)
}

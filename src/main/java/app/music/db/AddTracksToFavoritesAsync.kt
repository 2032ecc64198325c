package app.music.db

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Removes the tracks from the playlist, by default My Favorites (PlaylistDatabase.update removes
 * them from any playlist this way).
 */
fun AddTracksToFavoritesAsync(tracks: List<MediaItem>, callback: ((PlaylistRecord) -> Unit)?,
    playlist: PlaylistRecord = PlaylistDatabase.getOrCreatePlaylist(-1991L, "My Favorites")) {
    PlaylistDatabase.scope.launch {
        // removes every given track that the playlist contains
        val result = PlaylistDatabase.getRealm().saveObject(playlist) { mutablePlaylist ->
            for (track in tracks) {
                val index = mutablePlaylist.tracks.indexOf(track)
                // indexOf returns -1 when the track is absent, so missing tracks are skipped.
                if (index >= 0) {
                    mutablePlaylist.tracks.removeAt(index)
                }
            }
        }
        delay(1L)
        // This runs inside the coroutine launched on PlaylistDatabase.scope, and a null callback
        // is skipped.
        callback?.invoke(result)
    }
}

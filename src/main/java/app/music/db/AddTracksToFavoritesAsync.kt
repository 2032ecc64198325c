package app.music.db

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun AddTracksToFavoritesAsync(tracks: List<Track>, callback: ((Playlist) -> Unit)?) {
    val playlist = PlaylistDatabase.getOrCreatePlaylist(-1991L, "My Favorites")
    PlaylistDatabase.scope.launch {
        // removes every given track that the playlist contains
        val result = PlaylistDatabase.getRealm().d(playlist) { mutablePlaylist ->
            for (track in tracks) {
                val index = mutablePlaylist.tracks.indexOf(track)
                // indexOf returns -1 when the track is absent, so missing tracks are skipped.
                if (index >= 0) {
                    mutablePlaylist.tracks.v(index)
                }
            }
        }
        delay(1L)
        // This runs inside the coroutine launched on PlaylistDatabase.scope, and a null callback
        // is skipped.
        callback?.invoke(result)
    }
}

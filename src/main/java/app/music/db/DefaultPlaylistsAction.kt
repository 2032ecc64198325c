/*
 * A suspend block for a coroutine launch that ignores its scope and only calls
 * InsertDefaultPlaylists.
 */
package app.music.db

import kotlinx.coroutines.CoroutineScope

/**
 * The block PlaylistDatabase launches once at start: inserts the default playlists.
 */
class DefaultPlaylistsAction : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        InsertDefaultPlaylists()
    }
}

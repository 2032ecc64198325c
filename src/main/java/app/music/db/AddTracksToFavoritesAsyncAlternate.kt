/*
 * A suspend block handed to a coroutine launch. It ignores the scope and calls
 * AddTracksToFavoritesAsync.
 */
package app.music.db

import kotlinx.coroutines.CoroutineScope

/**
 * The block PlaylistDatabase.replaceAllTracks launches: removes the tracks (none when null) from
 * My Favorites.
 */
class AddTracksToFavoritesAsyncAlternate(
    private val tracks: List<MediaItem>?,
    private val callback: ((PlaylistRecord) -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null list becomes empty; the callback is passed on as given, null included.
        AddTracksToFavoritesAsync(tracks.orEmpty(), callback)
    }
}

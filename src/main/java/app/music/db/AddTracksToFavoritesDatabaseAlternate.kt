/*
 * A suspend block handed to a coroutine launch. It ignores the scope and calls
 * AddTracksToFavorites.
 */
package app.music.db

import kotlinx.coroutines.CoroutineScope

/**
 * The block PlaylistDatabase.addTracks launches: adds the tracks (none when null) to My Favorites.
 */
class AddTracksToFavoritesDatabaseAlternate(
    private val tracks: List<MediaItem>?,
    private val callback: ((PlaylistRecord) -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null list becomes empty, and a null callback becomes a lambda that does nothing.
        AddTracksToFavorites(tracks.orEmpty(), callback ?: {})
    }
}

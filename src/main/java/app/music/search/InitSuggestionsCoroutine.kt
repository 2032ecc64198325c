/*
 * Loads suggestions with a null query on the database scope's context, then hands them to the
 * search view on the caller's context. withContext suspends until the lookup returns, so the swap
 * always sees the finished list.
 */
package app.music.search

import app.music.db.PlaylistDatabase
import app.music.db.SearchTracks
import com.arlib.floatingsearchview.FloatingSearchView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class InitSuggestionsCoroutine(private val searchView: FloatingSearchView) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val recent = withContext(PlaylistDatabase.scope.coroutineContext) { SearchTracks(null) }
        searchView.swapSuggestions(recent)
    }
}

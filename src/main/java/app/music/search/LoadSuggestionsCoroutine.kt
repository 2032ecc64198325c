/*
 * Runs the same steps as InitSuggestionsCoroutine. SearchTracks(null) runs on the database scope's
 * context, and swapSuggestions runs only after it returns, back on the caller's context.
 */
package app.music.search

import app.music.db.PlaylistDatabase
import app.music.db.SearchTracks
import com.arlib.floatingsearchview.FloatingSearchView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class LoadSuggestionsCoroutine(private val searchView: FloatingSearchView) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val recent = withContext(PlaylistDatabase.scope.coroutineContext) { SearchTracks(null) }
        searchView.swapSuggestions(recent)
    }
}

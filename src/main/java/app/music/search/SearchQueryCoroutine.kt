package app.music.search

import com.arlib.floatingsearchview.FloatingSearchView
import com.google.android.api3.e
import com.google.android.play.core.assetpacks.r1
import app.music.db.PlaylistDatabase
import app.music.db.SearchTracks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class SearchQueryCoroutine(
    private val query: String,
    private val searchView: FloatingSearchView,
    private val fragment: Fragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Local matches are fetched on the database context and shown before the remote request
        // starts.
        val localSuggestions = withContext(PlaylistDatabase.scope.coroutineContext, SearchTracks(query))
        // A mutable copy, because the callback later appends remote suggestions to it.
        val mutableResults = ArrayList(localSuggestions)
        searchView.j(mutableResults, true)
        // the trailing numbers are the default-argument masks of the shrunk calls
        fragment.suggestRequest = e.e(
            fragment.suggestEndPoint,
            r1.b(null, QueryArgBinder(query), 7),
            null,
            false,
            6
        ).also {
            // The callback shares mutableResults, so remote results extend the local ones instead
            // of replacing them.
            it.c(SearchResultCallback(searchView, fragment, mutableResults))
        }
    }
}

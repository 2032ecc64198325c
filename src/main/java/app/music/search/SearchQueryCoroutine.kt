/*
 * Shows local track matches for the query at once, then asks the remote suggestion endpoint and
 * lets SearchResultCallback append its answers to the same list. The request is kept in the
 * fragment so the next query can cancel it.
 */
package app.music.search

import com.arlib.floatingsearchview.FloatingSearchView
import com.google.android.api3.ApiJson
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
        val localSuggestions = withContext(PlaylistDatabase.scope.coroutineContext) { SearchTracks(query) }
        // The copy is mutable because the callback adds remote suggestions to this same list. For
        // example, 3 local matches and 5 remote strings give 8 suggestions.
        val mutableResults = ArrayList(localSuggestions)
        searchView.swapSuggestions(mutableResults)
        // An older suggestion request still in flight must not append to this newer list.
        fragment.suggestRequest?.cancel()
        fragment.suggestRequest = fragment.suggestEndPoint.request(
            ApiJson.params(QueryArgBinder(query)),
            null,
            false,
        ).also {
            it.send(SearchResultCallback(searchView, fragment, mutableResults))
        }
    }
}

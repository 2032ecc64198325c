/*
 * Receives the remote suggestion strings, wraps each in a SearchSuggestion and appends them to the
 * list already showing local matches. Both the response and the error path end by hiding the
 * search view's progress.
 */
package app.music.search

import com.arlib.floatingsearchview.FloatingSearchView
import com.google.android.api3.RequestSender
import com.google.android.api3.AnyResponseListener

class SearchResultCallback(
    private val searchView: FloatingSearchView,
    private val fragment: Fragment,
    private val results: MutableList<SearchSuggestion>
) : AnyResponseListener {
    override fun onResponse(sender: RequestSender, result: Any) {
        // The cast to StringArrayResponse means any other result type throws here.
        val data = (result as StringArrayResponse).items
        val suggestions = ArrayList<SearchSuggestion>()
        for (s in data) {
            suggestions.add(SearchSuggestion(s))
        }
        // Remote suggestions are appended only when some arrived and isSearchBarFocused is still
        // true.
        if (suggestions.isNotEmpty() &&
            fragment.binding?.floatingSearchView?.isSearchBarFocused == true) {
            results.addAll(suggestions)
            searchView.swapSuggestions(results)
        }
        // Runs whenever the cast succeeds. For example, an empty answer leaves the list unchanged
        // but still stops the progress indicator.
        searchView.hideProgress()
    }

    override fun onError(sender: RequestSender, exception: Exception) {
        searchView.hideProgress()
    }
}

package app.music.search

import com.arlib.floatingsearchview.FloatingSearchView
import com.google.android.api3.f0
import com.google.android.api3.m0

class SearchResultCallback(
    private val searchView: FloatingSearchView,
    private val fragment: Fragment,
    private val results: MutableList<SearchSuggestion>
) : f0 {
    override fun a(sender: m0, result: Any?) {
        val data = (result as StringArrayResponse).items
        val suggestions = ArrayList<SearchSuggestion>()
        for (s in data) {
            suggestions.add(SearchSuggestion(s))
        }
        // Remote suggestions are appended only when some arrived and the view's flag f is still
        // true.
        if (suggestions.isNotEmpty() &&
            fragment.binding?.floatingSearchView?.f == true) {
            results.addAll(suggestions)
            searchView.j(results, true)
        }
        // Reached on every success, even when nothing was appended.
        searchView.e()
    }

    override fun b(sender: m0, result: Exception?) {
        // The error is dropped; only the closing call is made.
        searchView.e()
    }
}

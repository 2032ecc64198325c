package app.music.search

import androidx.activity.OnBackPressedCallback
import com.arlib.floatingsearchview.FloatingSearchView

class BackPressCallback(private val searchView: FloatingSearchView) : (OnBackPressedCallback) -> Unit {
    override fun invoke(cb: OnBackPressedCallback) {
        // searchView.clearSearchFocus() always runs before cb.remove() on a back press.
        searchView.clearSearchFocus()
        cb.remove()
    }
}

package app.music.search

import androidx.activity.OnBackPressedCallback
import com.arlib.floatingsearchview.FloatingSearchView

class BackPressCallback(private val searchView: FloatingSearchView) : (OnBackPressedCallback) -> Unit {
    override fun invoke(cb: OnBackPressedCallback) {
        // searchView.i() always runs before cb.b() on a back press.
        searchView.clearSearchFocus()
        cb.remove()
    }
}

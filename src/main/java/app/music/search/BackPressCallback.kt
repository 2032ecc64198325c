package app.music.search

import androidx.activity.q
import com.arlib.floatingsearchview.FloatingSearchView

class BackPressCallback(private val searchView: FloatingSearchView) : (q) -> Unit {
    override fun invoke(cb: q) {
        // searchView.i() always runs before cb.b() on a back press.
        searchView.i()
        cb.b()
    }
}

package app.music.search

import android.view.View
import app.music.db.MediaItem

class SearchEventListener(private val fragment: Fragment) :
    com.chad.library.adapter.base.listener.b,
    com.chad.library.adapter.base.listener.a,
    com.chad.library.adapter.base.listener.c,
    androidx.swiperefreshlayout.widget.n {

    override fun a() {
        // A null result passes the cast, but a non-null result of another type throws
        // ClassCastException.
        fragment.loadResults(fragment.searchRequest?.e as SearchResponse?)
    }

    override fun d(adapter: com.chad.library.adapter.base.d, view: View, pos: Int) {
        // Every adapter row must be a MediaItem, or this cast throws.
        val item = (adapter as SearchResultAdapter).b[pos] as MediaItem
        fragment.launchTask(ItemClickCoroutine(view, item, fragment, adapter, pos))
    }

    override fun b(adapter: com.chad.library.adapter.base.d, view: View, pos: Int) {
        fragment.launchTask(AdapterUpdateCoroutine(fragment, adapter, pos))
    }

    override fun c() {
        // Passes null, unlike a(), which reuses the stored search request's result.
        fragment.loadResults(null)
    }
}

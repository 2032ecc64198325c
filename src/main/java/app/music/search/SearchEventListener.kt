/*
 * Receives the result list's taps, load-more and pull-to-refresh events and forwards them to the
 * fragment. Paging and refresh go to loadResults. Taps start coroutines through launchTask, which
 * either play from the tapped row or handle the tapped child view.
 */
package app.music.search

import android.view.View
import app.music.db.MediaItem

class SearchEventListener(private val fragment: Fragment) :
    com.chad.library.adapter.base.listener.OnItemChildClickListener,
    com.chad.library.adapter.base.listener.OnItemClickListener,
    com.chad.library.adapter.base.listener.OnLoadMoreListener,
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    override fun onLoadMore() {
        // If no search request exists, this yields null, which is the same argument onRefresh
        // passes.
        fragment.loadResults(fragment.searchRequest?.response as SearchResponse?)
    }

    override fun onItemChildClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, pos: Int) {
        // Rows are held as Any, so a row that isn't a MediaItem throws ClassCastException here.
        val item = (adapter as SearchResultAdapter).data[pos] as MediaItem
        fragment.launchTask(ItemClickCoroutine(view, item, fragment, adapter, pos))
    }

    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, pos: Int) {
        fragment.launchTask(AdapterUpdateCoroutine(fragment, adapter, pos))
    }

    override fun onRefresh() {
        // Passes null, unlike onLoadMore(), which reuses the stored search request's result.
        fragment.loadResults(null)
    }
}

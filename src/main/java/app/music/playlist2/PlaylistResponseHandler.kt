package app.music.playlist2

import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.android.api3.AnyResponseListener as f0
import com.google.android.api3.ApiJson
import com.google.android.api3.RequestSender as m0

/**
 * Handles one playlist page request; `response` is the page this request continued from, or null
 * for the first page.
 */
class PlaylistResponseHandler(
    val fragment: PlaylistDetailFragment,
    val response: PlaylistResponse?,
) : f0 {
    override fun onResponse(
        sender: m0,
        o1: Any,
    ) {
        val q1 = o1 as PlaylistResponse
        val items = q1.items
        // An empty page leaves the list as it is.
        if (items.isNotEmpty()) {
            // A first page replaces the list, a following page is appended
            if (response == null) {
                fragment.adapter?.setList(items.toList())
            } else {
                fragment.adapter?.addData(items.toMutableList())
            }
        }
        fragment.adapter
            ?.loadMoreModule
            ?.isEnableLoadMore =
                ApiJson.member(q1.body, "next") != null
        fragment.binding?.swipeRefreshLayout?.setRefreshing(false)
        fragment.adapter?.let { adapter ->
            val loadMore = adapter.loadMoreModule
            // The footer moves to Complete only while it is still Loading.
            if (loadMore.loadMoreStatus == LoadMoreStatus.Loading) {
                loadMore.loadMoreComplete()
            }
        }
    }

    override fun onError(
        sender: m0,
        exception: Exception,
    ) {
        // The refresh indicator is cleared on failure too, so it never stays on.
        fragment.binding?.swipeRefreshLayout?.setRefreshing(false)
        fragment.adapter?.let { adapter ->
            val loadMore = adapter.loadMoreModule
            if (loadMore.loadMoreStatus == LoadMoreStatus.Loading) {
                // A failed load leaves the list alone and marks only the footer.
                loadMore.loadMoreFail()
            }
        }
    }
}

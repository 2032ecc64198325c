/*
 * Applies the outcome of one playlist page request to the fragment's list, refresh spinner and
 * load-more footer. The response given at construction is the page the request continues from, or
 * null for the first page. Both callbacks stop the spinner and settle a load-more only if one is
 * running.
 */
package app.music.playlist2

import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.android.api3.AnyResponseListener
import com.google.android.api3.ApiJson
import com.google.android.api3.RequestSender

class PlaylistResponseHandler(
    val fragment: PlaylistDetailFragment,
    val response: PlaylistResponse?,
) : AnyResponseListener {
    override fun onResponse(
        sender: RequestSender,
        result: Any,
    ) {
        val page = result as PlaylistResponse
        val items = page.items
        // An empty page leaves the current list as it is.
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
                ApiJson.member(page.body, "next") != null
        fragment.binding?.swipeRefreshLayout?.setRefreshing(false)
        fragment.adapter?.let { adapter ->
            val loadMore = adapter.loadMoreModule
            if (loadMore.loadMoreStatus == LoadMoreStatus.Loading) {
                loadMore.loadMoreComplete()
            }
        }
    }

    override fun onError(
        sender: RequestSender,
        exception: Exception,
    ) {
        fragment.binding?.swipeRefreshLayout?.setRefreshing(false)
        fragment.adapter?.let { adapter ->
            val loadMore = adapter.loadMoreModule
            if (loadMore.loadMoreStatus == LoadMoreStatus.Loading) {
                loadMore.loadMoreFail()
            }
        }
    }
}

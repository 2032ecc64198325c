package app.music.playlist2

import com.chad.library.adapter.base.loadmore.c
import com.google.android.api3.f0
import com.google.android.api3.m0
import com.google.android.play.core.assetpacks.r1
import kotlin.collections.w

/**
 * Handles one playlist page request; `response` is the page this request continued from, or null
 * for the first page.
 */
class PlaylistResponseHandler(
    val fragment: PlaylistDetailFragment,
    val response: PlaylistResponse?,
) : f0 {
    override fun a(
        sender: m0,
        o1: Any,
    ) {
        val q1 = o1 as PlaylistResponse
        val items = q1.items
        // An empty page leaves the list as it is.
        if (items.isNotEmpty()) {
            // A first page replaces the list, a following page is appended
            if (response == null) {
                fragment.adapter?.m(w.w(items))
            } else {
                fragment.adapter?.d(w.u(items))
            }
        }
        fragment.adapter
            ?.g()
            ?.e(
                r1.q(q1.b).v("next") != null,
            )
        fragment.binding?.swipeRefreshLayout?.setRefreshing(false)
        fragment.adapter?.let { adapter ->
            val loadMore = adapter.g()
            // The footer moves to Complete only while it is still Loading.
            if (loadMore.d == c.Loading && loadMore.d()) {
                loadMore.d = c.Complete
                loadMore.a.notifyItemChanged(loadMore.c())
                loadMore.b()
            }
        }
    }

    override fun b(
        sender: m0,
        exception: Exception,
    ) {
        // The refresh indicator is cleared on failure too, so it never stays on.
        fragment.binding?.swipeRefreshLayout?.setRefreshing(false)
        fragment.adapter?.let { adapter ->
            val loadMore = adapter.g()
            if (loadMore.d == c.Loading && loadMore.d()) {
                // A failed load leaves the list alone and marks only the footer.
                loadMore.d = c.Fail
                loadMore.a.notifyItemChanged(loadMore.c())
            }
        }
    }
}

/*
 * The listener loadResults gives each results request. On success it stops the pull spinner,
 * closes a running load-more, fills the fragment's adapter and decides whether more pages may
 * load. It then launches RunInTransactionCoroutine with the trimmed query on
 * PlaylistDatabase.scope. On error only the spinners stop.
 */
package app.music.search

import android.widget.TextView

import app.music.db.PlaylistDatabase
import app.music.db.RunInTransactionCoroutine

import com.Musie.Musisimplemusicaudioplayer.R
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.android.api3.ApiJson
import com.google.android.api3.RequestSender
import com.google.android.api3.ResponseListener

import kotlinx.coroutines.launch

/**
 * Handles one page of search results. A null cursor marks the first page.
 */
class SearchPageCallback(
    private val fragment: Fragment, private val cursor: SearchResponse?,
    private val query: String
) : ResponseListener<SearchResponse> {
    /**
     * cursor, captured at send time, decides the mode: null means a fresh list, otherwise the page
     * is appended.
     */
    override fun onResponse(sender: RequestSender, response: SearchResponse) {
        fragment.binding?.swipeRefreshLayout?.isRefreshing = false
        // The load-more footer is finished only when a load-more is in flight, so a
        // pull-to-refresh result leaves its state alone.
        if (fragment.adapter?.loadMoreModule?.loadMoreStatus == LoadMoreStatus.Loading) fragment.adapter?.loadMoreModule
            ?.loadMoreComplete()
        // The first page replaces the list, later pages are appended
        if (cursor == null) {
            // setList gets its own mutable copy, so the adapter owns the list it edits.
            fragment.adapter?.setList(response.songs.toMutableList())
            // An empty first page shows the empty layout with text that names fragment.keyword,
            // read at the time of the response.
            if (response.songs.isEmpty()) fragment.adapter?.emptyLayout?.apply {
                findViewById<TextView?>(R.id.text_view)?.text =
                    "No results for \"${fragment.keyword}\"\nPlease try again!"
            }
        } else fragment.adapter?.addData(response.songs.toList())
        // Load-more stays enabled only while the response carries a "next" value. Without one, the
        // list has reached its end.
        fragment.adapter?.loadMoreModule?.isEnableLoadMore = ApiJson.member(response.body, "next") != null
        // A blank or whitespace-only query launches no database work.
        query.trim().let {
            // For " jazz " the coroutine gets "jazz"; it runs on PlaylistDatabase.scope, so it
            // outlives this screen.
            if (it.isNotEmpty()) PlaylistDatabase.scope.launch(
                block = { RunInTransactionCoroutine(it) }
            )
        }
    }

    /**
     * On failure only the spinners stop, and the list keeps what it already showed.
     */
    override fun onError(sender: RequestSender, exception: Exception) {
        fragment.binding?.swipeRefreshLayout?.isRefreshing = false
        // loadMoreFail marks the running load-more as failed; the pull spinner was already stopped
        // above.
        if (fragment.adapter?.loadMoreModule?.loadMoreStatus == LoadMoreStatus.Loading) fragment.adapter?.loadMoreModule
            ?.loadMoreFail()
    }
}

// Stand-in for BaseRecyclerViewAdapterHelper's load-more footer states, written for this app.
package com.chad.library.adapter.base.loadmore

/**
 * No End state, unlike the library.
 */
enum class LoadMoreStatus {
    /** Idle: the last page arrived; reaching the end of the list asks for the next one. */
    Complete,

    /** A page is being fetched. */
    Loading,

    /** The last fetch failed; tapping the footer tries again. */
    Fail
}

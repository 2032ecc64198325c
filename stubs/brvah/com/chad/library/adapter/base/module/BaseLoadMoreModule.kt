// Stand-in for BaseRecyclerViewAdapterHelper's BaseLoadMoreModule, written for this app: a footer
// row after the data that shows the load-more state. Binding a row near the end of the list while
// the state is Complete switches it to Loading and calls the OnLoadMoreListener; the caller ends
// the round with loadMoreComplete() or loadMoreFail(). Tapping a failed (or idle) footer loads again.
package com.chad.library.adapter.base.module

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus

/**
 * Unlike the library's module, there is no loadMoreEnd or End state, so the footer stays until
 * load-more is switched off. There are also no isAutoLoadMore or preLoadNumber settings: auto
 * loading fires only when the last row is bound. The footer is built in code with fixed English
 * labels rather than from a replaceable load-more view.
 */
open class BaseLoadMoreModule(private val baseQuickAdapter: BaseQuickAdapter<*, *>) {

    private var loadMoreListener: OnLoadMoreListener? = null

    var loadMoreStatus: LoadMoreStatus = LoadMoreStatus.Complete
        private set

    /** Turning it on or off adds or removes the footer row. */
    var isEnableLoadMore: Boolean = false
        set(value) {
            val hadFooter = hasLoadMoreView()
            field = value
            val hasFooter = hasLoadMoreView()
            if (hadFooter && !hasFooter) {
                baseQuickAdapter.notifyItemRemoved(loadMoreViewPosition)
            } else if (!hadFooter && hasFooter) {
                loadMoreStatus = LoadMoreStatus.Complete
                baseQuickAdapter.notifyItemInserted(loadMoreViewPosition)
            }
        }

    /** The footer sits right after the last data row. */
    internal val loadMoreViewPosition: Int
        get() = baseQuickAdapter.data.size

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        loadMoreListener = listener
        isEnableLoadMore = true
    }

    /** The footer shows only with a listener, load-more enabled and at least one data row. */
    internal fun hasLoadMoreView(): Boolean =
        loadMoreListener != null && isEnableLoadMore && baseQuickAdapter.data.isNotEmpty()

    fun loadMoreComplete() {
        if (!hasLoadMoreView()) return
        loadMoreStatus = LoadMoreStatus.Complete
        baseQuickAdapter.notifyItemChanged(loadMoreViewPosition)
    }

    fun loadMoreFail() {
        if (!hasLoadMoreView()) return
        loadMoreStatus = LoadMoreStatus.Fail
        baseQuickAdapter.notifyItemChanged(loadMoreViewPosition)
    }

    /** New data replaces the list: the next round starts idle. */
    internal fun reset() {
        loadMoreStatus = LoadMoreStatus.Complete
    }

    /** Called for every bound row; binding the footer starts the next page. */
    internal fun autoLoadMore(position: Int, recyclerView: RecyclerView?) {
        if (loadMoreStatus != LoadMoreStatus.Complete || !hasLoadMoreView()) return
        if (position < baseQuickAdapter.itemCount - 1) return
        loadMoreStatus = LoadMoreStatus.Loading
        // Posted, so the listener never changes the adapter while the RecyclerView is binding.
        if (recyclerView != null) recyclerView.post { loadMoreListener?.onLoadMore() }
        else loadMoreListener?.onLoadMore()
    }

    internal fun createFooterView(parent: ViewGroup): View =
        LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            addView(ProgressBar(context))
            addView(TextView(context).apply { setPadding(padding, 0, 0, 0) })
        }

    internal fun bindFooterView(footer: View) {
        val group = footer as ViewGroup
        val progress = group.getChildAt(0)
        val label = group.getChildAt(1) as TextView
        progress.visibility = if (loadMoreStatus == LoadMoreStatus.Loading) View.VISIBLE else View.GONE
        label.text = when (loadMoreStatus) {
            LoadMoreStatus.Loading -> "Loading..."
            LoadMoreStatus.Fail -> "Loading failed, tap to retry"
            LoadMoreStatus.Complete -> "Tap to load more"
        }
        footer.setOnClickListener {
            if (loadMoreStatus == LoadMoreStatus.Fail || loadMoreStatus == LoadMoreStatus.Complete) {
                loadMoreStatus = LoadMoreStatus.Loading
                baseQuickAdapter.notifyItemChanged(loadMoreViewPosition)
                loadMoreListener?.onLoadMore()
            }
        }
    }
}

// Stand-in for BaseRecyclerViewAdapterHelper's click and load-more listeners, written for this app
// from its callers: the adapter calls them with itself, the clicked view and the row position.
package com.chad.library.adapter.base.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

interface OnItemClickListener {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}

interface OnItemChildClickListener {
    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}

interface OnLoadMoreListener {
    fun onLoadMore()
}

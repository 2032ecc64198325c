// Stand-in for BaseRecyclerViewAdapterHelper's LoadMoreModule, written for this app: an adapter
// that implements it gets a BaseLoadMoreModule (its loadMoreModule) and a footer row.
package com.chad.library.adapter.base.module

import com.chad.library.adapter.base.BaseQuickAdapter

interface LoadMoreModule {
    fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule =
        BaseLoadMoreModule(baseQuickAdapter)
}

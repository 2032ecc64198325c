// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (3.0.x API), written for this app
// from its callers: one layout per row bound by convert(), a mutable data list, an empty view shown
// while the list is empty, item and child-view click listeners, and a load-more footer for adapters
// that implement LoadMoreModule.
package com.chad.library.adapter.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * This stub only ever creates a plain BaseViewHolder and casts it to VH, whereas the library
 * builds the adapter's own holder subclass by reflection. A subclass VH would therefore fail with
 * a cast error where it is used. There are also no header or footer layouts, item animations,
 * diffing or long-click listeners, and the empty view replaces every row, including the load-more
 * footer.
 */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    companion object {
        private const val EMPTY_VIEW = 0x10000555
        private const val LOAD_MORE_VIEW = 0x10000333
    }

    var data: MutableList<T> = data ?: arrayListOf()
        private set

    /** Holds the empty view; null until setEmptyView is called. */
    var emptyLayout: FrameLayout? = null
        private set

    private val childClickViewIds = LinkedHashSet<Int>()
    private var onItemClickListener: OnItemClickListener? = null
    private var onItemChildClickListener: OnItemChildClickListener? = null
    private var recyclerView: RecyclerView? = null
    private var loadMore: BaseLoadMoreModule? = null

    init {
        if (this is LoadMoreModule) loadMore = addLoadMoreModule(this)
    }

    val loadMoreModule: BaseLoadMoreModule
        get() = checkNotNull(loadMore) { "The adapter does not implement LoadMoreModule" }

    protected abstract fun convert(holder: VH, item: T)

    fun addChildClickViewIds(vararg viewIds: Int) {
        viewIds.forEach { childClickViewIds.add(it) }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    /** Replaces the rows with a copy of [list]. */
    fun setList(list: Collection<T>?) {
        val copy = if (list == null) emptyList() else ArrayList(list)
        data.clear()
        data.addAll(copy)
        loadMore?.reset()
        notifyDataSetChanged()
    }

    fun addData(newData: Collection<T>) {
        if (newData.isEmpty()) return
        val wasShowingEmpty = hasEmptyView()
        data.addAll(newData)
        if (wasShowingEmpty) notifyDataSetChanged()
        else notifyItemRangeInserted(data.size - newData.size, newData.size)
    }

    fun removeAt(position: Int) {
        if (position < 0 || position >= data.size) return
        data.removeAt(position)
        if (hasEmptyView() || data.isEmpty()) {
            notifyDataSetChanged()
        } else {
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, data.size - position)
        }
    }

    /** Inflates [layoutResId] as the view shown while the list is empty; needs the RecyclerView. */
    fun setEmptyView(layoutResId: Int) {
        val parent = recyclerView ?: return
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        val layout = emptyLayout ?: FrameLayout(view.context).also { emptyLayout = it }
        layout.layoutParams = RecyclerView.LayoutParams(
            view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
            view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        )
        layout.removeAllViews()
        layout.addView(view)
        notifyDataSetChanged()
    }

    fun removeEmptyView() {
        val layout = emptyLayout ?: return
        if (layout.childCount > 0) {
            layout.removeAllViews()
            notifyDataSetChanged()
        }
    }

    private fun hasEmptyView(): Boolean = (emptyLayout?.childCount ?: 0) > 0 && data.isEmpty()

    override fun getItemCount(): Int {
        if (hasEmptyView()) return 1
        return data.size + if (loadMore?.hasLoadMoreView() == true) 1 else 0
    }

    override fun getItemViewType(position: Int): Int = when {
        hasEmptyView() -> EMPTY_VIEW
        position >= data.size -> LOAD_MORE_VIEW
        else -> 0
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = when (viewType) {
            EMPTY_VIEW -> emptyLayout!!.also { (it.parent as? ViewGroup)?.removeView(it) }
            LOAD_MORE_VIEW -> loadMoreModule.createFooterView(parent)
            else -> LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        }
        val holder = BaseViewHolder(view) as VH
        if (viewType == 0) bindViewClickListener(holder)
        return holder
    }

    private fun bindViewClickListener(holder: VH) {
        holder.itemView.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener?.onItemClick(this, v, position)
            }
        }
        for (id in childClickViewIds) {
            val child = holder.itemView.findViewById<View>(id) ?: continue
            child.isClickable = true
            child.setOnClickListener { v ->
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemChildClickListener?.onItemChildClick(this, v, position)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        loadMore?.autoLoadMore(position, recyclerView)
        when (holder.itemViewType) {
            EMPTY_VIEW -> Unit
            LOAD_MORE_VIEW -> loadMoreModule.bindFooterView(holder.itemView)
            else -> convert(holder, data[position])
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (this.recyclerView === recyclerView) this.recyclerView = null
    }
}

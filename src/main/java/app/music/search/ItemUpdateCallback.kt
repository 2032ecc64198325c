/*
 * Reacts to a numeric status for one row: 102 removes the row from the adapter, and any other
 * value only redraws it.
 */
package app.music.search

class ItemUpdateCallback(
    private val adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
    private val position: Int
) : (Number) -> Unit {
    override fun invoke(status: Number) {
        when (status.toInt()) {
            102 -> adapter.removeAt(position)
            else -> adapter.notifyItemChanged(position)
        }
    }
}

/*
 * When invoked, it removes the row at the stored position from the adapter.
 */
package app.music.playlist

class ItemRemovedCallback(
    val adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
    val position: Int
) : () -> Unit {

    override fun invoke() {
        adapter.removeAt(position)
    }
}

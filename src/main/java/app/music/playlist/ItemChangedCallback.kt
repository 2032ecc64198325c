/*
 * When invoked, it tells the adapter to redraw the row at the stored position and ignores the
 * record.
 */
package app.music.playlist

import app.music.db.PlaylistRecord

class ItemChangedCallback(
    val adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
    val position: Int
) : (PlaylistRecord?) -> Unit {

    override fun invoke(record: PlaylistRecord?) {
        adapter.notifyItemChanged(position)
    }
}

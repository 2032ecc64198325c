/*
 * When invoked, it redraws the row at the stored position and ignores the passed record.
 */
package app.music.playlist

import app.music.db.PlaylistRecord

class ItemRefreshCallback(
    val adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
    val position: Int
) : (PlaylistRecord?) -> Unit {

    override fun invoke(record: PlaylistRecord?) {
        adapter.notifyItemChanged(position)
    }
}

/*
 * Has the same body as NotifyItemChangedOnFailure: the record is ignored and only the row at
 * position is rebound.
 */
package app.music.search

import app.music.db.PlaylistRecord

class NotifyItemChangedOnSuccess(
    private val adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
    private val position: Int
) : (PlaylistRecord) -> Unit {
    override fun invoke(result: PlaylistRecord) {
        adapter.notifyItemChanged(position)
    }
}

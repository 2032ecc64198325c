/*
 * Ignores the PlaylistRecord and calls notifyItemChanged on the row at position, so convert binds
 * it again with current data.
 */
package app.music.search

import app.music.db.PlaylistRecord

class NotifyItemChangedOnFailure(
    private val adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
    private val position: Int
) : (PlaylistRecord) -> Unit {
    override fun invoke(result: PlaylistRecord) {
        adapter.notifyItemChanged(position)
    }
}

/*
 * When invoked, it puts the returned record into the PlaylistAdapter row at the stored position
 * and redraws that row.
 */
package app.music.playlist

import app.music.db.PlaylistRecord

class ItemUpdateCallback(
    val adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
    val position: Int
) : (PlaylistRecord?) -> Unit {

    override fun invoke(record: PlaylistRecord?) {
        // A null record leaves the row untouched.
        record?.let {
            (adapter as PlaylistAdapter).run {
                // A position at or past the end is skipped. For example, position 3 with 3 items
                // changes nothing.
                if (position < data.size) {
                    data[position] = record
                    notifyItemChanged(position)
                }
            }
        }
    }
}

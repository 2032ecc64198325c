/*
 * Sorts a playlist's items in place, newest first, through SortComparator type 2, then shows them
 * in the fragment's adapter.
 */
package app.music.playlist

import app.music.db.MediaItem
import app.music.db.PlaylistRecord

class DetailListDateSorter(val fragment: DetailFragment) :
    (PlaylistRecord, MutableList<MediaItem>?) -> Unit {

    override fun invoke(record: PlaylistRecord, items: MutableList<MediaItem>?) {
        items?.sortWith(SortComparator(DateComparator, 2))
        fragment.adapter?.setList(items)
    }
}

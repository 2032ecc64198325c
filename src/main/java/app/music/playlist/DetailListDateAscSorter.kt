/*
 * Sorts a playlist's items in place, oldest first, and hands the sorted list to the fragment's
 * adapter.
 */
package app.music.playlist

import app.music.db.MediaItem
import app.music.db.PlaylistRecord

class DetailListDateAscSorter(val fragment: DetailFragment) :
    (PlaylistRecord, MutableList<MediaItem>?) -> Unit {

    override fun invoke(record: PlaylistRecord, items: MutableList<MediaItem>?) {
        // Type 3: oldest first, through DateOrderComparator.
        items?.sortWith(SortComparator(DateOrderComparator, 3))
        // Runs even when items is null, so the adapter is handed null rather than left untouched.
        fragment.adapter?.setList(items)
    }
}

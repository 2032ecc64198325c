/*
 * Sorts a playlist's items in place by title in ascending order, through SortComparator type 0,
 * then shows them in the adapter.
 */
package app.music.playlist

import app.music.db.MediaItem
import app.music.db.PlaylistRecord

class DetailListTitleSorter(val fragment: DetailFragment) :
    (PlaylistRecord, MutableList<MediaItem>?) -> Unit {

    override fun invoke(record: PlaylistRecord, items: MutableList<MediaItem>?) {
        items?.sortWith(SortComparator(TitleComparator, 0))
        fragment.adapter?.setList(items)
    }
}

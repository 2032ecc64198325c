/*
 * Sorts a playlist's items in place by title in reverse order, through SortComparator type 1, then
 * shows them in the adapter.
 */
package app.music.playlist

import app.music.db.MediaItem
import app.music.db.PlaylistRecord

class DetailListTitleDescSorter(val fragment: DetailFragment) :
    (PlaylistRecord, MutableList<MediaItem>?) -> Unit {

    override fun invoke(record: PlaylistRecord, items: MutableList<MediaItem>?) {
        items?.sortWith(SortComparator(TitleDescComparator, 1))
        fragment.adapter?.setList(items)
    }
}

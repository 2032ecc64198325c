package app.music.playlist

import app.music.db.MediaItem
import app.music.db.PlaylistRecord

class DetailListTitleSorter(val fragment: DetailFragment) :
    (PlaylistRecord, MutableList<MediaItem>?) -> Unit {

    override fun invoke(p1: PlaylistRecord, p2: MutableList<MediaItem>?) {
        // Sorts in place; a null list still reaches the adapter.
        p2?.sortWith(SortComparator(TitleComparator, 0))
        fragment.adapter?.setList(p2)
    }
}

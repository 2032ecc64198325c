package app.music.playlist

import app.music.db.MediaItem
import app.music.db.PlaylistRecord

class DetailListDateAscSorter(val fragment: DetailFragment) :
    (PlaylistRecord, MutableList<MediaItem>?) -> Unit {

    override fun invoke(p1: PlaylistRecord, p2: MutableList<MediaItem>?) {
        // Type 3: oldest first, through DateOrderComparator.
        p2?.sortWith(SortComparator(DateOrderComparator, 3))
        fragment.adapter?.setList(p2)
    }
}

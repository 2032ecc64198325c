package app.music.playlist

import app.music.db.MediaItem
import app.music.db.PlaylistRecord

class DetailListDateAscSorter(val fragment: DetailFragment) :
    (PlaylistRecord, MutableList<MediaItem>?) -> Unit {

    override fun invoke(p1: PlaylistRecord, p2: MutableList<MediaItem>?) {
        // Type 3 is the last function branch; higher types are cast as score providers.
        p2?.sortWith(SortComparator(DateOrderComparator, 3))
        fragment.adapter?.m(p2)
    }
}

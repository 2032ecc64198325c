package app.music.playlist

import app.music.db.MediaItem
import app.music.db.PlaylistRecord

class DetailListDateSorter(val fragment: DetailFragment) :
    (PlaylistRecord, MutableList<MediaItem>?) -> Unit {

    override fun invoke(p1: PlaylistRecord, p2: MutableList<MediaItem>?) {
        // Descending date via DateComparator, sorted in place before reaching the adapter.
        p2?.sortWith(SortComparator(DateComparator, 2))
        fragment.adapter?.setList(p2)
    }
}

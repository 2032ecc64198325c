package app.music.home

import com.google.android.localMedia.AlbumGroup
import com.google.android.localMedia.ArtistGroup
import com.google.android.localMedia.FolderGroup
import com.google.android.localMedia.MediaItem

class LoadTracksCallback(private val fragment: Fragment) : (
    (
    ArrayList<MediaItem>, ArrayList<MediaItem>, ArrayList<AlbumGroup>, ArrayList<ArtistGroup>, ArrayList<FolderGroup>)
    -> Unit
) {
    override fun invoke(
        t1: ArrayList<MediaItem>,
        t2: ArrayList<MediaItem>,
        t3: ArrayList<AlbumGroup>,
        t4: ArrayList<ArtistGroup>,
        t5: ArrayList<FolderGroup>
    ) {
        // Only t1 and t2 feed the list, with t2 passed first. t3 to t5 are not read.
        fragment.adapter?.setList(
            (t2 + t1).toMutableList()
        )
        // With ?. the step is skipped when the binding is null.
        fragment.binding?.swipeRefreshLayout?.isRefreshing = false
    }
}

package app.music.home

import com.google.android.localMedia.MediaItem
import kotlin.collections.i0

class LoadTracksCallback(private val fragment: Fragment) : (
    (
    ArrayList<MediaItem>, ArrayList<MediaItem>, ArrayList<MediaItem>, ArrayList<MediaItem>, ArrayList<MediaItem>)
    -> Unit
) {
    override fun invoke(
        t1: ArrayList<MediaItem>,
        t2: ArrayList<MediaItem>,
        t3: ArrayList<MediaItem>,
        t4: ArrayList<MediaItem>,
        t5: ArrayList<MediaItem>
    ) {
        // Only t1 and t2 feed the list, with t2 passed first. t3 to t5 are not read.
        fragment.adapter?.m(
            i0.V(i0.I(t2, t1))
        )
        // With ?. the step is skipped when the binding is null.
        fragment.binding?.swipeRefreshLayout?.isRefreshing = false
    }
}

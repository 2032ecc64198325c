package app.music.playlist

import app.music.db.MediaItem

class FragmentListUpdater(val fragment: Fragment) : (MutableList<MediaItem>?) -> Unit {

    override fun invoke(p1: MutableList<MediaItem>?) {

        // A null list leaves the adapter as it is, but refreshing always stops.
        p1?.let { fragment.adapter?.m(it.toList()) }

        fragment.binding?.swipeRefreshLayout?.isRefreshing = false
    }
}

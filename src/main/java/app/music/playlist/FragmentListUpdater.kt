/*
 * Shows a loaded playlist list in the fragment's adapter as a copy, and stops the refresh spinner
 * even when the list is null.
 */
package app.music.playlist

import app.music.db.PlaylistRecord

class FragmentListUpdater(val fragment: Fragment) : (MutableList<PlaylistRecord>?) -> Unit {

    override fun invoke(playlists: MutableList<PlaylistRecord>?) {

        playlists?.let { fragment.adapter?.setList(it.toList()) }

        fragment.binding?.swipeRefreshLayout?.isRefreshing = false
    }
}

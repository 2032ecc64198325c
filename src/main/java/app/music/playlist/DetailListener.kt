/*
 * Handles the pull-to-refresh gesture, row taps and taps on a row's child views for
 * DetailFragment. It reaches the fragment's binding, playlistId, playlist and view models through
 * the fragment it holds. A refresh reloads the playlist, a row tap plays the list from that row,
 * and a child tap either toggles the track's favorite state or goes through MediaItemHelper.
 */
package app.music.playlist

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.music.MediaItemHelper
import app.music.db.PlaylistDatabase

class DetailListener(
    val fragment: DetailFragment
) : SwipeRefreshLayout.OnRefreshListener, com.chad.library.adapter.base.listener.OnItemClickListener,
    com.chad.library.adapter.base.listener.OnItemChildClickListener {

    /**
     * The cast to TrackAdapter holds only because DetailFragment registers this listener on its
     * TrackAdapter.
     */
    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.run {
            // Playback only starts when activityIfAlive returns non-null for this fragment; otherwise the
            // click does nothing.
            if (com.google.android.thecore.ContextChecker.activityIfAlive(this) != null) playbackViewModel.run {
                playFromList(
                    position,
                    (adapter as TrackAdapter).data.toList()
                )
            }
        }
    }

    override fun onRefresh() {
        fragment.run {
            binding?.swipeRefreshLayout?.isRefreshing = true
            PlaylistDatabase.updatePlaylist(playlistId, DetailDataUpdater(this))
        }
    }

    override fun onItemChildClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.run {
            val mediaItem = (adapter as TrackAdapter).data[position]
            // A view tagged "FAV" toggles the favorite, and SelectionToggleHandler gets the item,
            // adapter and position to update that row. Any other child view falls to the else
            // branch.
            when {
                (view.tag == "FAV") -> PlaylistDatabase.toggleFavorite(
                    mediaItem,
                    SelectionToggleHandler(
                        mediaItem,
                        adapter,
                        position
                    )
                )
                else -> {
                    MediaItemHelper.showInterstitialThenPlay(
                        this, supporterViewModel.premiumAccess(),
                        supporterViewModel.commercialAccess(),
                        playbackViewModel,
                        mediaItem, playlist,
                        AdapterChangeNotifier(adapter, position)
                    )
                }
            }
        }
    }
}

package app.music.playlist

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.music.MediaItemHelper
import app.music.db.PlaylistDatabase

class DetailListener(
    val fragment: DetailFragment
) : SwipeRefreshLayout.OnRefreshListener, com.chad.library.adapter.base.listener.b,
    com.chad.library.adapter.base.listener.a {

    override fun b(adapter: com.chad.library.adapter.base.d<*, *>, view: View, position: Int) {
        fragment.run {
            // Playback only starts when b0.b returns non-null for this fragment; otherwise the
            // click does nothing.
            if (com.google.android.thecore.b0.b(this) != null) playbackViewModel.run {
                playFromList(
                    position,
                    com.google.android.play.core.appupdate.d.K((adapter as TrackAdapter).b)
                )
            }
        }
    }

    override fun onRefresh() {
        fragment.run {
            binding?.swipeRefreshLayout?.isRefreshing = true
            // Same spinner-then-load steps as DetailFragment.onViewCreated.
            PlaylistDatabase.updatePlaylist(playlistId, DetailDataUpdater(this))
        }
    }

    override fun d(adapter: com.chad.library.adapter.base.d<*, *>, view: View, position: Int) {
        fragment.run {
            // The position indexes straight into the adapter list, so it must still be in range.
            val mediaItem = (adapter as TrackAdapter).b[position]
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

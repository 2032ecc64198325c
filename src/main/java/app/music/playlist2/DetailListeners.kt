/*
 * Sends the song list's adapter and swipe-refresh events to PlaylistDetailFragment. Load-more and
 * refresh both call requestPlaylist, with the pending response or with null. A row tap plays the
 * list from that position. A child tap either toggles the favorite or plays the single track
 * through showInterstitialThenPlay. All playback and favorite work waits for runWithConsent.
 */
package app.music.playlist2

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.music.MediaItemHelper
import app.music.db.PlaylistDatabase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener

class DetailListeners(private val fragment: PlaylistDetailFragment) : OnItemClickListener, OnLoadMoreListener,
    OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onLoadMore() {
        with(fragment) {
            // Passes the response held by pendingRequest, or null when pendingRequest is null.
            requestPlaylist(pendingRequest?.response as PlaylistResponse?)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        with(fragment) {
            runWithConsent {
                // toList copies the adapter's data, so later changes to the adapter don't alter
                // the queue handed to playback.
                playbackViewModel.playFromList(position, (adapter as SongAdapter).data.toList())
            }
        }
    }

    override fun onRefresh() {
        with(fragment) {
            // Passes null instead of the pending response that load-more uses.
            requestPlaylist(null)
        }
    }

    override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        with(fragment) {
            // The item is read at tap time, before consent is given, so a later change to the list
            // doesn't change which track is used.
            val media = (baseQuickAdapter as SongAdapter).data[position]
            runWithConsent {
                // Any child view without the FAV tag, such as the more button, takes the playback
                // branch.
                if (view.tag == "FAV") {
                    PlaylistDatabase.toggleFavorite(media) {
                        val single = listOf(media)
                        // When the toggle reports true, replaceAllTracks is called with the
                        // single-item list, and otherwise addTracks is called.
                        if (it) {
                            PlaylistDatabase.replaceAllTracks(single) {
                                // Redrawing the row lets convert refresh the heart icon.
                                baseQuickAdapter.notifyItemChanged(position)
                            }
                        } else {
                            PlaylistDatabase.addTracks(single) {
                                baseQuickAdapter.notifyItemChanged(position)
                            }
                        }
                    }
                } else {
                    MediaItemHelper.showInterstitialThenPlay(
                        fragment,
                        supporterViewModel.premiumAccess(),
                        supporterViewModel.commercialAccess(),
                        playbackViewModel,
                        media,
                        null
                    ) {
                        // Result 102 calls removeAt on the row; any other result only redraws it.
                        if (it == 102) {
                            baseQuickAdapter.removeAt(position)
                        } else baseQuickAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }
}

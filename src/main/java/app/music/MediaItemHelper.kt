/*
 * Entry points for a track row. Both go through PlaylistDatabase.toggleFavorite: the action sheet
 * with a TrackBottomSheetBuilder, which is built from the live activity, and setItemImage with a
 * HeartIconUpdater for the given view.
 */
package app.music

import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.music.db.MediaItem
import app.music.db.PlaylistDatabase
import app.music.db.PlaylistRecord
import com.example.android.uamp.forapp.PlaybackViewModel
import com.google.android.ad.interstitial.InterstitialManager
import com.google.android.thecore.ContextChecker
import com.kaopiz.kprogresshud.KProgressHUD

object MediaItemHelper {
    /** The download progress on screen; one at a time. */
    var progressHud: KProgressHUD? = null

    /**
     * Opens the track's action sheet (up next, playlists, save, favourite or delete from playlist),
     * after an interstitial when ads may be shown. onDone gets 101 (saved, or removed from the
     * favourites), 102 (deleted from playlist) or -1 (download failed).
     */
    fun showInterstitialThenPlay(
        owner: Fragment,
        premium: Boolean,
        commercial: Boolean,
        viewModel: PlaybackViewModel,
        item: MediaItem,
        playlist: PlaylistRecord?,
        onDone: ((Int) -> Unit)?
    ) {
        // With no live activity for owner, nothing is shown and onDone is never called.
        val activity = ContextChecker.activityIfAlive(owner) ?: return
        val showSheet = {
            PlaylistDatabase.toggleFavorite(item, TrackBottomSheetBuilder(activity, playlist, viewModel, item, activity, onDone))
        }
        // The interstitial runs only for commercial use without premium, and the sheet then waits
        // for its callback. In every other case the sheet opens at once.
        if (commercial && !premium) InterstitialManager.show(activity) { showSheet() } else showSheet()
    }

    /** Shows on view whether item is a favourite. */
    fun setItemImage(item: MediaItem, view: ImageView) =
        PlaylistDatabase.toggleFavorite(item, HeartIconUpdater(view))
}

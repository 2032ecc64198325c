/*
 * Routes a tap on a child view of a row. A tag of "FAV" toggles the track's favorite state. Any
 * other view plays the track after the interstitial step, passing the fragment's premium and
 * commercial access flags.
 */
package app.music.search

import android.view.View
import app.music.db.MediaItem
import app.music.db.PlaylistDatabase
import app.music.MediaItemHelper

class ItemClickCoroutine(
    private val view: View,
    private val item: MediaItem,
    private val fragment: Fragment,
    private val adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
    private val position: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The tag is compared to the string with equals, so a null or any other tag takes the
        // playback branch.
        if (view.tag == "FAV") {
            PlaylistDatabase.toggleFavorite(item, FavoriteToggleCallback(item, adapter, position))
        } else {
            // ItemUpdateCallback later removes or rebinds this row, depending on the status it
            // receives.
            MediaItemHelper.showInterstitialThenPlay(
                fragment,
                fragment.supporter.value.premiumAccess(),
                fragment.supporter.value.commercialAccess(),
                fragment.playbackViewModel.value,
                item,
                null,
                ItemUpdateCallback(adapter, position)
            )
        }
    }
}

/*
 * For audio tracks, replaces the shared progress HUD with a new determinate one and starts a
 * download. Progress goes to ProgressUpdater and completion goes to SaveCompletionHandler; other
 * tracks do nothing.
 */
package app.music

import androidx.fragment.app.FragmentActivity
import app.music.db.MediaItem
import com.google.android.api3.downloader.Downloader
import com.kaopiz.kprogresshud.KProgressHUD

suspend fun DownloadTrackCoroutine(
    track: MediaItem,
    dialogContext: FragmentActivity,
    onDone: ((Int) -> Unit)?
) {

    val uri = track.sourceUrl

    if (track.isAudio) {

        // Dismisses the shared HUD before replacing it, because otherwise the old one would stay
        // on screen with no reference left to close it.
        MediaItemHelper.progressHud?.dismiss()

        MediaItemHelper.progressHud = KProgressHUD(dialogContext)
            .setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE)
            .setLabel("Please wait")
            .setCancellable(false)
            .setAnimationSpeed(1)
            .setMaxProgress(100)
            .setDimAmount(0.5f)
            .show()

        Downloader.download(track.id, uri, ProgressUpdater, SaveCompletionHandler(track, onDone))
    }
}

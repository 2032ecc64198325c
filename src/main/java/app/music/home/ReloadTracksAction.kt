package app.music.home

import com.google.android.localMedia.LoadMediaCoroutine
import com.google.android.play.core.integrity.w
import com.google.android.thecore.ContextChecker
import com.google.android.thecore.CoreConfig
import kotlinx.coroutines.w0

class ReloadTracksAction(private val fragment: Fragment) : (() -> Unit) {

    override fun invoke() {
        val mediaSource = fragment.mediaSource
        // requireActivity throws if the fragment is detached, before the alive check runs.
        val activity = fragment.requireActivity()
        val onSuccess = LoadTracksCallback(fragment)
        val onError = HideRefreshOnError(fragment)
        // If the activity is not alive, nothing is cleared or loaded.
        if (ContextChecker.ifAlive(activity) != null) {
            val config = CoreConfig.getInstance()
            // All five lists are emptied, so a reload starts fresh instead of appending to the
            // last load.
            mediaSource.firstItems.clear()
            mediaSource.secondItems.clear()
            mediaSource.thirdItems.clear()
            mediaSource.fourthItems.clear()
            mediaSource.fifthItems.clear()
            // Load the media in the background; the callbacks report the result
            com.google.android.play.core.appupdate.d.y(
                w.c(w0.b),
                null,
                LoadMediaCoroutine(activity, mediaSource, config, onError, onSuccess, null),
                3
            )
        }
    }
}

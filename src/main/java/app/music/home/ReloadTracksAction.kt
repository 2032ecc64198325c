/*
 * Reloads all local media for the fragment in the background. It clears the media source's five
 * lists. It then starts LoadMediaCoroutine on an IO coroutine with a main-thread handler and the
 * success and error callbacks. Those callbacks update the adapter and stop the refresh spinner.
 */
package app.music.home

import com.google.android.localMedia.LoadMediaCoroutine
import com.google.android.thecore.ContextChecker
import com.google.android.thecore.UiThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReloadTracksAction(private val fragment: Fragment) : (() -> Unit) {

    override fun invoke() {
        val mediaSource = fragment.mediaSource
        // requireActivity throws if the fragment is detached, before the liveness check runs.
        val activity = fragment.requireActivity()
        val onSuccess = LoadTracksCallback(fragment)
        val onError = HideRefreshOnError(fragment)
        if (ContextChecker.ifAlive(activity) != null) {
            val handler = UiThread.handler()
            // Emptied before loading, so items from an earlier load are not mixed with new ones.
            mediaSource.audios.clear()
            mediaSource.videos.clear()
            mediaSource.albums.clear()
            mediaSource.artists.clear()
            mediaSource.folders.clear()
            // Load the media in the background; the callbacks report the result
            CoroutineScope(Dispatchers.IO).launch {
                LoadMediaCoroutine(activity, mediaSource, handler, onError, onSuccess).load()
            }
        }
    }
}

/*
 * Turns the connection's LiveData into what screens observe and forwards user actions as
 * transport-control commands. playbackStatus pairs state and metadata and is recomputed when
 * either changes. mediaPosition extrapolates the position in a main-thread loop while it is
 * observed. Commands go through current(), so they are dropped without notice before the browser
 * connects. Playing a list first stores the items in PlayQueue.handOff under a fixed key, then
 * asks the service to play that key.
 */
package com.example.android.uamp.forapp

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.android.uamp.BUNDLE_KEY_POSITION
import com.example.android.uamp.MusicServiceConnection
import com.example.android.uamp.NOTHING_PLAYING
import com.example.android.uamp.PlayQueue
import com.example.android.uamp.defaultPlaybackState

/** What the screens read and do about playback, through the music service connection. */
class PlaybackViewModel(val connection: MusicServiceConnection) : ViewModel() {

    val mediaMetadata: LiveData<MediaMetadataCompat> = connection.nowPlaying

    /** The playback state with the metadata playing. */
    val playbackStatus = MediatorLiveData<Pair<PlaybackStateCompat, MediaMetadataCompat>>().apply {
        // One observer serves both sources and reads both current values, so the pair is always
        // complete; each value falls back to its default while still unset.
        val update = Observer<Any?> {
            value = Pair(connection.playbackState.value ?: defaultPlaybackState, connection.nowPlaying.value ?: NOTHING_PLAYING)
        }
        addSource(connection.playbackState, update)
        addSource(connection.nowPlaying, update)
    }

    /** The playback position in ms, refreshed every 100 ms while observed. */
    val mediaPosition: LiveData<Long> = PositionLiveData()

    /** Pauses while playing or buffering, else plays. */
    fun togglePlayPause() {
        val controls = connection.current()?.transportControls ?: return
        when (connection.playbackState.value?.state) {
            PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.STATE_BUFFERING -> controls.pause()
            else -> controls.play()
        }
    }

    /** Replaces the queue with items (db.MediaItem or QueueItem) and plays from position. */
    fun playFromList(position: Int, items: List<*>) {
        val controls = connection.current()?.transportControls ?: return
        // The entry must be in place before playFromMediaId, since the key carries no items
        // itself. Each call overwrites the previous entry.
        PlayQueue.handOff[HAND_OFF_KEY] = items
        controls.playFromMediaId(HAND_OFF_KEY, Bundle().apply { putInt(BUNDLE_KEY_POSITION, position) })
    }

    private inner class PositionLiveData : MutableLiveData<Long>(0L), Runnable {
        private val handler = Handler(Looper.getMainLooper())

        override fun onActive() = run()

        override fun onInactive() = handler.removeCallbacks(this)

        override fun run() {
            val state = connection.playbackState.value ?: defaultPlaybackState
            value = if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                // Extrapolates from the last reported position. For example, 10000 ms reported
                // 1500 ms ago at speed 1.0 gives 11500 ms. When not playing, the reported position
                // stands as it is.
                state.position + ((SystemClock.elapsedRealtime() - state.lastPositionUpdateTime) * state.playbackSpeed).toLong()
            } else state.position
            // Reposts itself every 100 ms; onInactive removes the pending post, which ends the
            // loop.
            handler.postDelayed(this, 100)
        }
    }

    class Factory(val connection: MusicServiceConnection) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PlaybackViewModel(connection) as T
    }

    private companion object {
        const val HAND_OFF_KEY = "mediaId"
    }
}

/*
 * Exposes the music service's session state to the screens as LiveData. Building an instance
 * starts the browser connecting. When the connection arrives, its callback creates the media
 * controller and registers a controller callback. That callback copies every playback-state,
 * metadata, repeat and shuffle change into the matching LiveData. Until then the LiveData hold
 * their defaults and current() returns null, so callers skip their commands. getInstance keeps one
 * instance per application context.
 */
package com.example.android.uamp

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.MutableLiveData

/**
 * The app's link to MusicService: connects a media browser at once and, once connected, follows
 * the service's session through a media controller.
 */
class MusicServiceConnection(context: Context, serviceComponent: ComponentName) {

    /**
     * Starts at defaultPlaybackState and falls back to it whenever the session reports a null
     * state, so observers never see null.
     */
    val playbackState = MutableLiveData(defaultPlaybackState)
    val nowPlaying = MutableLiveData(NOTHING_PLAYING)
    val repeatMode = MutableLiveData(PlaybackStateCompat.REPEAT_MODE_NONE)
    val shuffleMode = MutableLiveData(PlaybackStateCompat.SHUFFLE_MODE_NONE)

    val mediaBrowser = MediaBrowserCompat(context, serviceComponent, BrowserCallback(context), null)
        .apply { connect() }

    /**
     * Assigned only in onConnected; reading it before that throws, which is why current() checks
     * isInitialized first.
     */
    lateinit var mediaController: MediaControllerCompat

    /** Only valid while current() is non-null. */
    val transportControls: MediaControllerCompat.TransportControls
        get() = mediaController.transportControls

    /** The controller while the browser is connected, else null. */
    fun current(): MediaControllerCompat? =
        if (mediaBrowser.isConnected && ::mediaController.isInitialized) mediaController else null

    private inner class BrowserCallback(private val context: Context) :
        MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            // The session token exists only once the browser is connected. Each onConnected call
            // replaces the controller and registers a fresh ControllerCallback on it.
            mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken).apply {
                registerCallback(ControllerCallback())
            }
        }
    }

    /** Registered on the main thread, so values are set there. */
    private inner class ControllerCallback : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            playbackState.value = state ?: defaultPlaybackState
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            // A session without a media id plays nothing.
            nowPlaying.value =
                if (metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).isNullOrEmpty()) NOTHING_PLAYING
                else metadata
        }

        override fun onRepeatModeChanged(mode: Int) {
            repeatMode.value = mode
        }

        override fun onShuffleModeChanged(mode: Int) {
            shuffleMode.value = mode
        }
    }

    companion object {
        private var instance: MusicServiceConnection? = null
        private var owner: Context? = null

        /** One connection per application. */
        fun getInstance(context: Context, serviceComponent: ComponentName): MusicServiceConnection {
            val app = context.applicationContext
            // The comparison is by identity. A different application context builds a new
            // connection, while the same context reuses the stored one, and serviceComponent is
            // then ignored.
            if (owner !== app) {
                instance = MusicServiceConnection(app, serviceComponent)
                owner = app
            }
            return instance!!
        }
    }
}

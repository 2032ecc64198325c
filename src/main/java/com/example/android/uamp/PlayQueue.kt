package com.example.android.uamp

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.MutableLiveData
import app.music.QueueItem

/** What the app shows while nothing is playing; compared by identity. */
val NOTHING_PLAYING: MediaMetadataCompat = MediaMetadataCompat.Builder()
    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "")
    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0)
    .build()

/** The state before the service reports one. */
val defaultPlaybackState: PlaybackStateCompat = PlaybackStateCompat.Builder()
    .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
    .build()

/** The play queue, shared in-process by MusicService and the screens. */
object PlayQueue {
    /** The queue and the index playing when it was set; posted by MusicService when it changes. */
    val queue = MutableLiveData<Pair<List<QueueItem>, Int>>()

    /**
     * Items handed to MusicService, keyed by the media id given to playFromMediaId; entries are
     * db.MediaItem or QueueItem.
     */
    val handOff = HashMap<String, List<*>>()
}

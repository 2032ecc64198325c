/*
 * A browser service that owns one MediaPlayer and one MediaSessionCompat. Controllers talk to the
 * session. SessionCallback takes the list stored in PlayQueue.handOff under the media id, replaces
 * or extends queue with it and publishes the result on PlayQueue.queue. play then resets the
 * player and loads the track's uri asynchronously, and the prepared listener starts playback.
 * queue, index and prepared are shared by all callbacks: prepared guards every call that needs a
 * loaded track, and the completion listener moves on by the repeat and shuffle modes.
 */
package com.example.android.uamp

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import app.music.QueueItem
import app.music.db.MediaItem

/** Extra of playFromMediaId: add the handed-off items after the current one instead of playing them. */
const val BUNDLE_KEY_IS_UP_NEXT = "BUNDLE_KEY_IS_UP_NEXT"

/** Extra of playFromMediaId: the index of the handed-off list to start from. */
const val BUNDLE_KEY_POSITION = "BUNDLE_KEY_POSITION"

/** Custom command: stops playback and keeps the queue. */
const val HALT = "HALT"

/**
 * Plays the app's queue with a MediaPlayer and publishes it through a media session. The queue
 * comes from PlayQueue.handOff (see playFromMediaId) and is published on PlayQueue.queue.
 */
class MusicService : MediaBrowserServiceCompat() {

    /**
     * Created in onCreate, before any controller can reach the session.
     */
    private lateinit var session: MediaSessionCompat
    /**
     * One player for the service's whole life; it is reset for each track and released in
     * onDestroy.
     */
    private val player = MediaPlayer()
    /**
     * Replaced whole on a new play and added to in place for up next.
     */
    private var queue = mutableListOf<QueueItem>()
    /**
     * Position in queue of the current track; only play sets it.
     */
    private var index = 0
    /**
     * True only from onPrepared until the next reset or error. start, pause, seekTo and
     * currentPosition are valid only then.
     */
    private var prepared = false
    /**
     * The last published state, reused to republish the position after a seek.
     */
    private var state = PlaybackStateCompat.STATE_NONE
    private var repeatMode = PlaybackStateCompat.REPEAT_MODE_NONE
    private var shuffleMode = PlaybackStateCompat.SHUFFLE_MODE_NONE

    override fun onCreate() {
        super.onCreate()
        player.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        // prepareAsync finishes here, so playback starts by itself as soon as the track is loaded.
        player.setOnPreparedListener {
            prepared = true
            it.start()
            setState(PlaybackStateCompat.STATE_PLAYING)
        }
        player.setOnCompletionListener { onTrackEnd() }
        // Republishes the unchanged state with the new position; paused at 10 s and sought to 60
        // s, the session shows PAUSED at 60000 ms.
        player.setOnSeekCompleteListener { setState(state) }
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener and move to the next track.
        player.setOnErrorListener { _, _, _ ->
            prepared = false
            setState(PlaybackStateCompat.STATE_ERROR)
            true
        }
        session = MediaSessionCompat(this, "MusicService").apply {
            setCallback(SessionCallback())
            isActive = true
        }
        // Setting sessionToken lets browser clients connect to this session.
        sessionToken = session.sessionToken
    }

    override fun onDestroy() {
        session.release()
        player.release()
        super.onDestroy()
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?) =
        BrowserRoot("/", null)

    /** Every parent lists the queue. */
    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        result.sendResult(queue.map {
            MediaBrowserCompat.MediaItem(it.toMetadata().description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
        }.toMutableList())
    }

    /**
     * at must be a valid queue index. Every caller derives it from queue.indices, nextIndex or the
     * current index.
     */
    private fun play(at: Int) {
        index = at
        val item = queue[at]
        // Metadata is set before loading, so controllers show the new track while it buffers.
        session.setMetadata(item.toMetadata())
        prepared = false
        // setDataSource needs the player idle, and reset takes it there from any state.
        player.reset()
        try {
            player.setDataSource(this, item.uri)
            player.prepareAsync()
            setState(PlaybackStateCompat.STATE_BUFFERING)
        } catch (e: Exception) {
            setState(PlaybackStateCompat.STATE_ERROR)
        }
    }

    /**
     * queue and index stay as they are, so a later onPlay restarts the current track from the
     * beginning.
     */
    private fun halt() {
        player.reset()
        prepared = false
        setState(PlaybackStateCompat.STATE_STOPPED)
    }

    private fun onTrackEnd() {
        // With repeat one the same track plays again. Otherwise, with three tracks at index 2, no
        // repeat gives null and halts, while repeat all goes back to 0.
        if (repeatMode == PlaybackStateCompat.REPEAT_MODE_ONE) play(index)
        else nextIndex()?.let { play(it) } ?: halt()
    }

    /** A random other track while shuffling; past the end only with repeat all (to the first). */
    private fun nextIndex(): Int? = when {
        // With 4 tracks at index 1 the pick is 0, 2 or 3. Shuffle ignores repeat and never ends
        // the queue; a single track falls through to the rules below.
        shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL && queue.size > 1 -> (queue.indices - index).random()
        index + 1 < queue.size -> index + 1
        repeatMode == PlaybackStateCompat.REPEAT_MODE_ALL && queue.isNotEmpty() -> 0
        else -> null
    }

    /**
     * The position is 0 unless a track is loaded. The same ACTIONS are published with every state.
     */
    private fun setState(newState: Int) {
        state = newState
        session.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(ACTIONS)
                .setState(newState, if (prepared) player.currentPosition.toLong() else 0L, 1f)
                .build()
        )
    }

    private fun QueueItem.toMetadata(): MediaMetadataCompat = MediaMetadataCompat.Builder()
        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, subtitle())
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, artUri()?.toString())
        // QueueItem durations are seconds, metadata durations milliseconds.
        .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration * 1000)
        .build()

    private inner class SessionCallback : MediaSessionCompat.Callback() {

        /** Plays (or, with BUNDLE_KEY_IS_UP_NEXT, queues after the current track) PlayQueue.handOff[mediaId]. */
        override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
            // Each handed-off list is used once. Every entry must be a QueueItem or a
            // db.MediaItem, and plain tracks are wrapped to stream from their sourceUrl.
            val items = PlayQueue.handOff.remove(mediaId).orEmpty()
                .map { it as? QueueItem ?: QueueItem(it as MediaItem) }
            // An unknown id or an empty list leaves the queue and playback untouched.
            if (items.isEmpty()) return
            // Up next needs a current queue. From [A, B, C] at index 0, handing off [X, Y] gives
            // [A, X, Y, B, C], and A keeps playing; an empty queue falls back to a fresh play.
            if (extras?.getBoolean(BUNDLE_KEY_IS_UP_NEXT) == true && queue.isNotEmpty()) {
                queue.addAll(index + 1, items)
                PlayQueue.queue.value = Pair(queue.toList(), index)
            } else {
                queue = items.toMutableList()
                // A missing position is 0, and the value is clamped to the list: 7 with three
                // items plays index 2, and -1 plays index 0.
                val at = (extras?.getInt(BUNDLE_KEY_POSITION) ?: 0).coerceIn(queue.indices)
                PlayQueue.queue.value = Pair(queue.toList(), at)
                play(at)
            }
        }

        // A loaded track resumes where it is. Otherwise the current track is loaded again, for
        // example after halt or an error.
        override fun onPlay() {
            if (prepared) {
                player.start()
                setState(PlaybackStateCompat.STATE_PLAYING)
            } else if (queue.isNotEmpty()) {
                play(index)
            }
        }

        override fun onPause() {
            // Pausing a track that is not playing publishes nothing.
            if (prepared && player.isPlaying) {
                player.pause()
                setState(PlaybackStateCompat.STATE_PAUSED)
            }
        }

        override fun onStop() = halt()

        // At the end without repeat all this does nothing, unlike a track ending, which halts.
        override fun onSkipToNext() {
            nextIndex()?.let { play(it) }
        }

        override fun onSkipToPrevious() {
            // Always restarts from a track's start; at index 0 it reloads the first track.
            if (queue.isNotEmpty()) play((index - 1).coerceAtLeast(0))
        }

        override fun onSeekTo(pos: Long) {
            // The position is in milliseconds; it is ignored while nothing is loaded.
            if (prepared) player.seekTo(pos.toInt())
        }

        override fun onSetRepeatMode(mode: Int) {
            // Used at the next track end; it is mirrored to the session so controllers see it.
            repeatMode = mode
            session.setRepeatMode(mode)
        }

        override fun onSetShuffleMode(mode: Int) {
            shuffleMode = mode
            session.setShuffleMode(mode)
        }

        override fun onCommand(command: String, extras: Bundle?, cb: ResultReceiver?) {
            // Only HALT is handled; other commands get no reply.
            if (command == HALT) {
                halt()
                cb?.send(0, null)
            }
        }
    }

    private companion object {
        /**
         * Published with every state, so controllers always see all of these actions as available.
         */
        const val ACTIONS = PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
            PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_STOP or
            PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
            PlaybackStateCompat.ACTION_SEEK_TO or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
            PlaybackStateCompat.ACTION_SET_REPEAT_MODE or PlaybackStateCompat.ACTION_SET_SHUFFLE_MODE
    }
}

/*
 * Refreshes the mini player from a playback state and metadata pair. While the state is buffering,
 * playing or paused, it shows the bar with its artwork and title. It also swaps the play/pause
 * icon and starts or stops a spinning artwork animation. When real metadata is present, it finds
 * the matching track in the play queue and writes it to the playlist database.
 */
package app.music

import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import app.music.db.PlaylistDatabase
import app.music.db.MediaItem
import com.Musie.Musisimplemusicaudioplayer.R
import com.bumptech.glide.Glide
import com.example.android.uamp.NOTHING_PLAYING
import com.example.android.uamp.PlayQueue

class MiniPlayerUpdater(val activity: MainActivity) : (Pair<PlaybackStateCompat, MediaMetadataCompat>) -> Unit {
    override fun invoke(stateAndMetadata: Pair<PlaybackStateCompat, MediaMetadataCompat>) {
        val state = stateAndMetadata.first.state
        // Only these three states reveal the mini player and close button; nothing here hides
        // them, so other states leave visibility unchanged.
        if (state == PlaybackStateCompat.STATE_BUFFERING || state == PlaybackStateCompat.STATE_PLAYING
            || state == PlaybackStateCompat.STATE_PAUSED) {
            activity.binding.viewMini.setVisibility(View.VISIBLE)
            activity.binding.imageViewMiniClose.setVisibility(View.VISIBLE)
            stateAndMetadata.second.let { metadata ->
                val imageViewMini = activity.binding.imageViewMini
                val uri = metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI)
                    ?.let { Uri.parse(it) }
                // Artwork loads only when the metadata carries an icon URI; otherwise the previous
                // image stays.
                uri?.let {
                    Glide.with(imageViewMini).load(it).into(imageViewMini)
                }
                activity.binding.textViewMini.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
            }
        }
        when (stateAndMetadata.first.state) {
            // Buffering counts as playing here, so the pause icon shows while loading.
            PlaybackStateCompat.STATE_BUFFERING, PlaybackStateCompat.STATE_PLAYING -> {
                activity.binding.imageViewMiniPlayPause.setImageResource(R.drawable.ic_mini_pause)
                // Starts the rotation only if none is attached, so repeated state updates do not
                // restart it from 0 degrees.
                if (activity.binding.imageViewMini.animation == null) {
                    // One full turn about the view's centre (0.5 of its own width and height),
                    // lasting 5000 ms and repeated forever at constant speed.
                    val rotateAnimation = RotateAnimation(
                        0f,
                        360f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    )
                    rotateAnimation.setDuration(5000)
                    rotateAnimation.setRepeatCount(Animation.INFINITE)
                    rotateAnimation.setRepeatMode(Animation.RESTART)
                    rotateAnimation.setInterpolator(
                        activity,
                        android.R.anim.linear_interpolator
                    )
                    activity.binding.imageViewMini.startAnimation(rotateAnimation)
                }
            }
            else -> {
                activity.binding.imageViewMiniPlayPause.setImageResource(R.drawable.ic_mini_play)
                // Clearing the animation on any other state stops the spin, so the next playing
                // state starts a fresh one.
                activity.binding.imageViewMini.clearAnimation()
            }
        }
        // Skips the database step for the NOTHING_PLAYING placeholder metadata.
        stateAndMetadata.second.let { metadata ->
            if (metadata != NOTHING_PLAYING) {
                PlayQueue.queue.value?.let {
                    // Matches the queue entry by track id against the current media id; entries
                    // that are not a QueueItem holding a MediaItem never match.
                    it.first?.firstOrNull { item ->
                        val data = (item as? QueueItem)?.media
                        data is MediaItem && data.id == metadata.getString(
                            MediaMetadataCompat.METADATA_KEY_MEDIA_ID
                        )
                    }?.let {
                        // This cast holds because the matching predicate already checked for a
                        // MediaItem.
                        val track = it.media as MediaItem
                        // Writes the current track back to the playlist database and discards the
                        // result.
                        PlaylistDatabase.update(listOf(track), IgnoreResultFunction)
                    }
                }
            }
        }
    }
}

/*
 * Runs for each metadata value the view model publishes. It writes title, subtitle and duration
 * first. Unless nothing is playing, it then matches the media id against the play queue to set the
 * fragment's current item, refreshes the favourite icon and loads the cover with Glide. It ends by
 * sizing the seek bar in whole seconds and redrawing every playlist row.
 */
package app.music.player

import android.graphics.drawable.Drawable
import android.support.v4.media.MediaMetadataCompat
import androidx.core.net.toUri
import app.music.MediaItemHelper
import com.bumptech.glide.Glide
import com.example.android.uamp.PlayQueue
import com.example.android.uamp.NOTHING_PLAYING

/**
 * Fills the player view from each metadata update and picks the matching queue item. Text fields
 * are written for every update, including NOTHING_PLAYING.
 */
class MediaMetadataObserver(private val player: PlayerFragment) :
    Function1<MediaMetadataCompat, Unit> {
    override fun invoke(meta: MediaMetadataCompat) {
        player.binding?.textViewTitle?.text = meta.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
        player.binding?.textViewSubtitle?.text = meta.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE)
        // Duration is kept in whole seconds: 185500 ms gives 185, shown as 3:05 and used as the
        // slider's max, the same unit ProgressObserver uses for progress.
        val duration = meta.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) / 1000
        val min = duration / 60
        val sec = duration % 60
        player.binding?.textViewDuration1?.text = String.format("%d:%02d", min ,sec)
        // For NOTHING_PLAYING, currentQueueItem, the favourite icon and the thumbnail keep their
        // previous values.
        if (meta != NOTHING_PLAYING) {
            // Both media types are compared by id, the local type after turning its mediaId into a
            // string; a null queue or no match sets null.
            player.currentQueueItem = PlayQueue.queue.value
                ?.first?.firstOrNull {
                    when (val media = it.media) {
                        is app.music.db.MediaItem -> media.id == meta.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                        is com.google.android.localMedia.MediaItem -> media.mediaId.toString() ==
                            meta.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)

                        else -> false
                    }
                }
            // getCurrentSong yields only db items, so a current local item leaves the favourite
            // icon as it was.
            player.getCurrentSong()?.also {
                player.binding?.imageViewFav?.let { fav ->
                    MediaItemHelper.setItemImage(it, fav)
                }
            }
            // With no icon URI the thumbnail keeps its previous image.
            meta.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI)?.also {
                val uri = it.toUri()
                player.binding?.imageViewThumb?.let { v ->
                    Glide.with(v)
                        .`as`(Drawable::class.java)
                        .load(uri)
                        .into(v)
                }
            }
        }
        player.binding?.sliderView?.max = duration.toInt()
        // All rows are redrawn so they can pick up the new current song through
        // currentSongProvider; an empty list skips the call.
        player.adapter?.apply {
            if (itemCount > 0) {
                notifyItemRangeChanged(0, itemCount)
            }
        }
    }
}

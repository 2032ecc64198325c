/*
 * Gives the player and the media session one view of two unrelated track types. Each property
 * checks the runtime type of media, and for any other type it falls back to an empty string, 0 or
 * no art.
 */
package app.music

import android.net.Uri
import app.music.db.MediaItem

/**
 * One entry of the play queue: a saved or online track (db.MediaItem, streamed from its sourceUrl)
 * or a file on the device (localMedia.MediaItem, see PlaybackItem). uri is what is played.
 */
open class QueueItem(val media: Any, val uri: Uri) {

    /**
     * A saved or online track is played from its sourceUrl, parsed as given.
     */
    constructor(track: MediaItem) : this(track, Uri.parse(track.sourceUrl))

    /** The session's media id of this entry. */
    val id: String
        get() = when (media) {
            is MediaItem -> media.id
            is com.google.android.localMedia.MediaItem -> media.mediaId.toString()
            else -> ""
        }

    val title: String
        get() = when (media) {
            is MediaItem -> media.title
            is com.google.android.localMedia.MediaItem -> media.title
            else -> ""
        }

    /** In seconds. */
    val duration: Long
        get() = when (media) {
            is MediaItem -> media.duration
            is com.google.android.localMedia.MediaItem -> media.duration
            else -> 0
        }

    /**
     * Saved or online tracks show their description here; device files show their artist.
     */
    fun subtitle(): String = when (media) {
        is MediaItem -> media.description
        is com.google.android.localMedia.MediaItem -> media.artist
        else -> ""
    }

    /** The cover; device files have none. */
    fun artUri(): Uri? = (media as? MediaItem)?.thumbUrl?.let { Uri.parse(it) }
}

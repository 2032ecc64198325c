package app.music

import android.net.Uri
import com.google.android.localMedia.MediaItem

/** A device file in the play queue, played from uri (a downloaded copy or the file itself). */
class PlaybackItem(item: MediaItem, uri: Uri) : QueueItem(item, uri)

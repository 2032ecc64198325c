package app.music.search

import app.music.db.MediaItem
import com.google.android.api3.c
import com.google.android.play.core.assetpacks.r1

class SearchResponse(res: c) : c(res) {
    /**
     * Parsed once at construction; the array stays fixed after that.
     */
    val songs: Array<MediaItem> = MediaItem.parseTracks(
        r1.q(b).w()
    ).toTypedArray()
}

package app.music.playlist2

import app.music.db.MediaItem
import com.google.android.api3.c
import com.google.android.play.core.assetpacks.r1

class PlaylistResponse(
    res: c,
) : c(res) {
    /**
     * Parsed once when the page is built; later reads reuse this array.
     */
    val items =
        MediaItem
            .parseTracks(r1.q(b).w())
            .toTypedArray()
}

/*
 * Wraps a base response and parses its results into a track array once, when constructed.
 */
package app.music.playlist2

import app.music.db.MediaItem
import app.music.db.parseTracks
import com.google.android.api3.ApiJson
import com.google.android.api3.BaseResponse

class PlaylistResponse(
    res: BaseResponse,
) : BaseResponse(res) {
    val items =
        MediaItem
            .parseTracks(ApiJson.results(body))
            .toTypedArray()
}

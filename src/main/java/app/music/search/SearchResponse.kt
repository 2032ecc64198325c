/*
 * Parses the results in the response body into MediaItem tracks once, when the object is built,
 * and keeps them as an array in songs.
 */
package app.music.search

import app.music.db.MediaItem
import app.music.db.parseTracks
import com.google.android.api3.ApiJson
import com.google.android.api3.BaseResponse

class SearchResponse(res: BaseResponse) : BaseResponse(res) {
    val songs: Array<MediaItem> = MediaItem.parseTracks(
        ApiJson.results(body)
    ).toTypedArray()
}

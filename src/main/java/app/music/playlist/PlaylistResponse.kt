/*
 * Builds a playlist response from a raw API response, reading its title and its media items from
 * the results part of the body.
 */
package app.music.playlist

import app.music.db.MediaItem
import app.music.db.fromJson
import com.google.android.api3.ApiJson

class PlaylistResponse : com.google.android.api3.BaseResponse {

    val title: String
    val items: Array<MediaItem>

    constructor(res: com.google.android.api3.BaseResponse) : super(res) {

        val json = ApiJson.results(this.body).toString()
        items = MediaItem.fromJson(json).toTypedArray()

        // The !! throws during construction if ApiJson.string returns null for the title.
        title = ApiJson.string(this.body, "title")!!
    }
}

package app.music.playlist

import app.music.db.MediaItem
import com.google.android.play.core.assetpacks.r1

internal class PlaylistResponse : com.google.android.api3.c {

    val title: String
    val items: Array<MediaItem>

    constructor(res: com.google.android.api3.c) : super(res) {

        val json = r1.q(this.b).w()
        items = MediaItem.fromJson(json).toTypedArray()

        val b = this.b
        // Construction throws if the title lookup returns null; items are parsed before this.
        title = com.google.android.play.core.appupdate.d.r(b.a, "title")!!
    }
}

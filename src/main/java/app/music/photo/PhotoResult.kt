package app.music.photo

import com.google.android.api3.c
import com.google.android.play.core.assetpacks.r1
import com.google.gson.Gson

class PhotoResult(res: c) : c(res) {

    init {

        val json = r1.q(b).w()
        // Gson fills Photo by JSON key name, so the keys must be id and url.
        val photos = Gson().fromJson(json , Array<Photo>::class.java)

    }

}

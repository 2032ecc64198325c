package app.music.search

import com.google.android.api3.c
import com.google.android.play.core.assetpacks.r1
import com.google.gson.Gson

class StringArrayResponse(res: c) : c(res) {
    /**
     * Parsed once, at construction. Gson throws here if the body is not a JSON string array.
     */
    val items: Array<String> = Gson().fromJson(r1.q(b).w(),
        Array<String>::class.java)
}

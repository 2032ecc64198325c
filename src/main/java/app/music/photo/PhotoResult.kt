/*
 * Wraps a BaseResponse and, while it is being built, reads its results JSON into Photo objects
 * with Gson.
 */
package app.music.photo

import com.google.android.api3.ApiJson
import com.google.android.api3.BaseResponse
import com.google.gson.Gson

class PhotoResult(res: BaseResponse) : BaseResponse(res) {

    init {

        val json = ApiJson.results(body)
        val photos = Gson().fromJson(json , Array<Photo>::class.java)

    }

}

/*
 * Wraps an API response and, on construction, parses the results part of its body with Gson into a
 * string array.
 */
package app.music.search

import com.google.android.api3.ApiJson
import com.google.android.api3.BaseResponse
import com.google.gson.Gson

class StringArrayResponse(res: BaseResponse) : BaseResponse(res) {
    val items: Array<String> = Gson().fromJson(ApiJson.results(body),
        Array<String>::class.java)
}

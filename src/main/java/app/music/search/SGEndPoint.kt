/*
 * Worker whose wrapResponse wraps each raw response in a StringArrayResponse, which is the type
 * SearchResultCallback casts its result to.
 */
package app.music.search

import com.google.android.api3.Worker
import com.google.android.api3.Yt2WorkerId
import com.google.android.api3.BaseResponse

class SGEndPoint : Worker<StringArrayResponse>(Yt2WorkerId, "CSJ_SEARCH_SG") {
    override fun wrapResponse(res: BaseResponse): BaseResponse {
        return StringArrayResponse(res)
    }
}

/*
 * Worker whose wrapResponse wraps each raw response in a SearchResponse, which parses its songs as
 * soon as it is built.
 */
package app.music.search

import com.google.android.api3.Worker
import com.google.android.api3.Yt2WorkerId
import com.google.android.api3.BaseResponse

class SearchEndPoint : Worker<SearchResponse>(Yt2WorkerId, "CSJ_SEARCH") {
    override fun wrapResponse(res: BaseResponse): BaseResponse {
        return SearchResponse(res)
    }
}

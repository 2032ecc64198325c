package app.music.playlist

import com.google.android.api3.Yt2WorkerId

class Worker : com.google.android.api3.Worker<PlaylistResponse>(Yt2WorkerId, "CSJ_PL_DETAIL_FROM_URL") {

    /**
     * Builds a fresh PlaylistResponse from the given params on every call.
     */
    override fun wrapResponse(params: com.google.android.api3.BaseResponse): com.google.android.api3.BaseResponse {
        return PlaylistResponse(params)
    }
}

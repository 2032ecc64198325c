package app.music.playlist

import com.google.android.api3.Yt2WorkerId
import app.music.playlist.PlaylistResponse as PlaylistFromUrlTask

class Worker : com.google.android.api3.Worker<PlaylistFromUrlTask>(Yt2WorkerId, "CSJ_PL_DETAIL_FROM_URL") {

    /**
     * Builds a fresh PlaylistFromUrlTask from the given params on every call.
     */
    override fun wrapResponse(params: com.google.android.api3.BaseResponse): com.google.android.api3.BaseResponse {
        return PlaylistFromUrlTask(params)
    }
}

package app.music.playlist2

import com.google.android.api3.yt.CSJPlaylistDetailWorker

class PlDetailWorker : CSJPlaylistDetailWorker<PlaylistResponse>() {

    /**
     * Builds a PlaylistResponse from the source passed to wrapResponse.
     */
    override fun wrapResponse(source: com.google.android.api3.BaseResponse) = PlaylistResponse(source)
}

package app.music.playlist2

import com.google.android.api3.yt.CSJPlaylistDetailWorker

class PlDetailWorker : CSJPlaylistDetailWorker<PlaylistResponse>() {

    /**
     * Builds a PlaylistResponse from the source passed to d.
     */
    override fun d(source: com.google.android.api3.c) = PlaylistResponse(source)
}

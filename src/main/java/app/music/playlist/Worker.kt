package app.music.playlist

import com.google.android.api3.Yt2WorkerId

class Worker : com.google.android.api3.Worker<PlaylistFromUrlTask>(Yt2WorkerId, "CSJ_PL_DETAIL_FROM_URL") {

    /**
     * Builds a fresh PlaylistFromUrlTask from the given params on every call.
     */
    override fun d(params: com.google.android.api3.c): com.google.android.api3.c {
        return PlaylistFromUrlTask(params)
    }
}

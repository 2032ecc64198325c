/*
 * Holds two nullable slots for the whole process; other code fills them in and reads them, and
 * both stay null until assigned.
 */
package com.example.android.uamp

import com.example.android.uamp.forapp.PlaybackViewModel
import com.google.android.api3.BaseResponse
import com.google.android.api3.Worker
import com.google.android.api3.WorkerIdentity

/** Process-wide playback handles, set by TheApplication; the sleep timer pauses through them. */
object NowPlayingSupervisor {
    var viewModel: PlaybackViewModel? = null
    var worker: TheWorker? = null

    /** The server worker for the track playing now. */
    class TheWorker(id: WorkerIdentity) : Worker<BaseResponse>(id, "NOW_PLAYING") {
        /**
         * Passes the plain response through unchanged, so listeners of this worker get a
         * BaseResponse.
         */
        override fun wrapResponse(response: BaseResponse): BaseResponse = response
    }
}

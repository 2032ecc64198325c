package com.google.android.api3.yt

import com.google.android.api3.BaseResponse
import com.google.android.api3.Worker
import com.google.android.api3.Yt2WorkerId

/**
 * Pages of an online playlist, by playlist id.
 */
abstract class CSJPlaylistDetailWorker<T : BaseResponse> : Worker<T>(Yt2WorkerId, "CSJ_PL_DETAIL")

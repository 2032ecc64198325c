package com.google.android.api3

import com.google.gson.JsonObject

/**
 * One server command: builds its requests and turns the answers into RES.
 */
abstract class Worker<RES : BaseResponse>(val id: WorkerIdentity, val command: String) {

    /** The request built last. */
    var lastRequest: RequestSender? = null

    /** Builds this worker's response from the plain one; runs off the main thread. */
    abstract fun wrapResponse(response: BaseResponse): BaseResponse

    /**
     * A request for params; cursor is the previous page's response when the next page is wanted.
     * Unless forceRefresh, an answer already received in this run is reused.
     */
    fun request(params: JsonObject? = null, cursor: BaseResponse? = null, forceRefresh: Boolean = false): RequestSender =
        RequestSender(this, params, cursor, forceRefresh)
}

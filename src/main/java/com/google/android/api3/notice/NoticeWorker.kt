package com.google.android.api3.notice

import com.google.android.api3.BaseResponse
import com.google.android.api3.NoticeWorkerId
import com.google.android.api3.Worker
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State starts null and later holds the latest notice published by a listener.
 */
class NoticeWorker : Worker<NoticeResponse>(NoticeWorkerId,"NOTICE"){

    val state: MutableStateFlow<NoticeResponse?> = MutableStateFlow(null)
    /**
     * Construction fails if title or subTitle is missing.
     */
    override fun wrapResponse(response: BaseResponse): BaseResponse {
        return NoticeResponse(response)
    }
}

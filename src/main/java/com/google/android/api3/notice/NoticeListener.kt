package com.google.android.api3.notice

import com.google.android.api3.RequestSender
import com.google.android.api3.ResponseListener

class NoticeListener(val worker: NoticeWorker) : ResponseListener<Any?>{
    override fun onResponse(sender: RequestSender, response: Any?) {
        // Expects the NoticeResponse built by the worker; any other type throws
        // ClassCastException.
        val response = response as NoticeResponse
        worker.state.value = response
    }

    override fun onError(sender: RequestSender, exception: Exception) {

    }
}

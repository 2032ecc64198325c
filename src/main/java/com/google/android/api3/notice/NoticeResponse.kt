package com.google.android.api3.notice

import com.google.android.api3.BaseResponse
import com.google.android.api3.ApiJson

class NoticeResponse (res: BaseResponse): BaseResponse(res){

    val title:String = ApiJson.string(body, "title")!!
    val subTitle:String = ApiJson.string(body, "subTitle")!!
    /**
     * Badge is 0 when the field is missing or unreadable.
     */
    val badge:Long = (try { body.get("badge").asNumber } catch (e: Throwable) { null })?.toLong() ?: 0L
    /**
     * Null when absent or the type is not "alert"; type and content are required when present.
     */
    val action:AlertNotice? = ApiJson.obj(body, "action")?.let {
        val type = ApiJson.string(it, "type")!!
        val content = ApiJson.obj(it, "content")!!
        when(type) { "alert" -> AlertNotice(content); else -> null }
    }
}

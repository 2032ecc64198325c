package com.google.android.api3.notice

import com.google.android.api3.BaseResponse
import com.google.android.play.core.assetpacks.r1

class NoticeResponse (res: BaseResponse): BaseResponse(res){

    val title:String = r1.r(body, "title")!!
    val subTitle:String = r1.r(body, "subTitle")!!
    /**
     * Badge is 0 when the field is missing or unreadable.
     */
    val badge:Long = (try { body.a.v("badge").n() } catch (e: Throwable) { null })?.toLong() ?: 0L
    /**
     * Null when absent or the type is not "alert"; type and content are required when present.
     */
    val action:AlertNotice? = r1.p(body, "action")?.let {
        val type = r1.r(it, "type")!!
        val content = r1.p(it, "content")!!
        when(type) { "alert" -> AlertNotice(content); else -> null }
    }
}

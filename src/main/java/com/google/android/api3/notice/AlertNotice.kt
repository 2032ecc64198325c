package com.google.android.api3.notice

import com.google.android.api3.ApiJson
import com.google.gson.JsonObject

/**
 * Title, message and yes are required; URLs and the no label may be absent.
 */
class AlertNotice(obj: JsonObject) : NoticeContent(obj){
    val title:String = ApiJson.string(obj, "title")!!
    val message:String = ApiJson.string(obj, "message")!!
    val yesLabel:String = ApiJson.string(obj, "yes")!!
    val yesUrl:String? = ApiJson.string(obj, "yesUrl")
    val noLabel:String? = ApiJson.string(obj, "no")
    val noUrl:String? = ApiJson.string(obj, "noUrl")
}

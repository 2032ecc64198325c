package com.google.android.api3.notice

import androidx.room.t0
import com.google.android.play.core.assetpacks.r1

/**
 * Title, message and yes are required; URLs and the no label may be absent.
 */
class AlertNotice(obj: t0) : NoticeContent(obj){
    val title:String = r1.r(obj, "title")!!
    val message:String = r1.r(obj, "message")!!
    val yesLabel:String = r1.r(obj, "yes")!!
    val yesUrl:String? = r1.r(obj, "yesUrl")
    val noLabel:String? = r1.r(obj, "no")
    val noUrl:String? = r1.r(obj, "noUrl")
}

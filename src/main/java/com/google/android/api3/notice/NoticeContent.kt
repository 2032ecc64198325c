package com.google.android.api3.notice

import com.google.gson.JsonObject

/**
 * The content of a notice's action, as sent by the server.
 */
open class NoticeContent(val obj: JsonObject)

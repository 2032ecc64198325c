/*
 * A concurrent map, since OkHttp callback threads write it while senders read it on their calling
 * thread.
 */
package com.google.android.api3

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Bodies already received in this run, by request. A request that doesn't force a refresh is
 * answered from here; the launch screen clears it.
 */
object ResponseCache {
    val bodies: MutableMap<String, JsonObject> = ConcurrentHashMap()
}

/*
 * Builds one JSON envelope from the worker's command, identity, params and cursor. It answers from
 * ResponseCache when allowed, otherwise it posts with OkHttp. Cached, failed and received bodies
 * all end in deliver, which wraps the body off the main thread and then reports on the main
 * thread. The cancelled flag is checked inside that main-thread post.
 */
package com.google.android.api3

import android.util.Base64
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/**
 * One request of a worker. send() posts it to the server's /api off the main thread (the wire
 * format is described in stubs/server's MusicServer) and hands the outcome to the listener on
 * the main thread; after cancel() the listener hears nothing more. Built by Worker.request or
 * directly as RequestSender(worker, params, cursor, forceRefresh); either way it becomes the
 * worker's lastRequest.
 */
class RequestSender(
    val worker: Worker<*>,
    val params: JsonObject?,
    val cursor: BaseResponse?,
    val forceRefresh: Boolean,
) {
    /** The last response delivered; it is the cursor of the next page. */
    var response: BaseResponse? = null
        private set

    /**
     * Written by cancel() and read inside main-thread posts, which may run on another thread.
     */
    @Volatile
    private var cancelled = false
    private var call: Call? = null

    init {
        // Runs on construction, so even a sender that is never sent replaces the worker's
        // lastRequest.
        worker.lastRequest = this
    }

    fun send(listener: ResponseListener<*>) {
        val request = JsonObject().apply {
            addProperty("command", worker.command)
            addProperty("key", Base64.encodeToString(worker.id.key(), Base64.NO_WRAP))
            addProperty("version", worker.id.version())
            addProperty("extra", worker.id.extra())
            add("params", params ?: JsonObject())
            // When the cursor has a "next" member, the following page is asked for. A cursor
            // without one makes the same request as no cursor.
            cursor?.let { ApiJson.string(it.body, "next") }?.let { addProperty("next", it) }
        }
        // The serialized envelope is both the POST body and the cache key. Two requests share a
        // cached body only when command, identity, params and cursor all match.
        val cacheKey = request.toString()
        val cached = if (forceRefresh) null else ResponseCache.bodies[cacheKey]
        if (cached != null) {
            // Runs on an OkHttp dispatcher thread rather than inline, so wrapResponse stays off
            // the main thread and the listener is still called later.
            ApiClient.http.dispatcher.executorService.execute { deliver(listener, cached, null) }
            return
        }
        val httpRequest = try {
            Request.Builder()
                .url(ApiClient.baseUrl() + "api")
                .post(cacheKey.toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
        } catch (e: Exception) {
            ApiClient.mainThread.post { if (!cancelled) listener.onError(this, e) }
            return
        }
        call = ApiClient.http.newCall(httpRequest).also {
            it.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = deliver(listener, null, e)

                override fun onResponse(call: Call, response: Response) {
                    val outcome = try {
                        response.use {
                            val body = JsonParser.parseString(it.body!!.string()).asJsonObject
                            // The body is parsed before the status check, so a server "error"
                            // member becomes the message. A 500 without one reads "HTTP 500".
                            if (!it.isSuccessful) throw IOException(ApiJson.string(body, "error") ?: "HTTP ${it.code}")
                            ResponseCache.bodies[cacheKey] = body
                            body
                        }
                    } catch (e: Exception) {
                        // Returning here keeps the success delivery below from running as well.
                        return deliver(listener, null, e)
                    }
                    deliver(listener, outcome, null)
                }
            })
        }
    }

    fun cancel() {
        cancelled = true
        call?.cancel()
    }

    /** Wraps the body here, off the main thread, and reports on the main thread. */
    @Suppress("UNCHECKED_CAST")
    private fun deliver(listener: ResponseListener<*>, body: JsonObject?, error: Exception?) {
        var failure = error
        val result = try {
            // If wrapResponse throws, that exception is reported in place of the body.
            body?.let { worker.wrapResponse(BaseResponse(it)) }
        } catch (e: Exception) {
            failure = e
            null
        }
        ApiClient.mainThread.post {
            if (cancelled) return@post
            if (result != null) {
                response = result
                (listener as ResponseListener<Any?>).onResponse(this, result)
            } else {
                listener.onError(this, failure ?: IOException("No response"))
            }
        }
    }
}

/*
 * Gathers the shared networking pieces in one object. The client and the handler are created
 * lazily on first use, then reused by every request and download.
 */
package com.google.android.api3

import android.os.Handler
import android.os.Looper
import com.Musie.Musisimplemusicaudioplayer.R
import com.google.android.thecore.CoreApp
import okhttp3.OkHttpClient

/**
 * What requests and downloads share: the HTTP client, the server address and the main thread.
 */
object ApiClient {
    /** A system property that, when set, replaces the server_url resource. */
    const val SERVER_URL_PROPERTY = "app.music.server_url"

    /**
     * One client serves every call, so its connection pool and dispatcher threads are shared.
     */
    val http: OkHttpClient by lazy { OkHttpClient() }

    val mainThread: Handler by lazy { Handler(Looper.getMainLooper()) }

    /** The base URL of the server, ending with a slash. */
    fun baseUrl(): String = System.getProperty(SERVER_URL_PROPERTY) ?: CoreApp.context().getString(R.string.server_url)
}

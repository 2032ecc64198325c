/*
 * Fetches a URL with the shared OkHttp client and streams the body into a part file, then renames
 * that to the track's cache file. Every outcome is reported once through onDone, posted to the
 * main thread. This covers a bad URL, a network failure, an HTTP error and a write error. Since
 * progress is posted to the same handler earlier, onDone arrives after every progress call of that
 * download.
 */
package com.google.android.api3.downloader

import com.google.android.api3.ApiClient
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads a track's file into DownloadCache off the main thread. Progress (bytes so far, total
 * bytes or -1 when unknown) and the outcome (null on success) are reported on the main thread.
 */
object Downloader {
    fun download(id: String, url: String, onProgress: (Long, Long) -> Unit, onDone: (Exception?) -> Unit) {
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: Exception) {
            ApiClient.mainThread.post { onDone(e) }
            return
        }
        ApiClient.http.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                ApiClient.mainThread.post { onDone(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                val error = try {
                    response.use { save(id, it, onProgress) }
                    null
                } catch (e: Exception) {
                    e
                }
                ApiClient.mainThread.post { onDone(error) }
            }
        })
    }

    /** Writes the body to a part file that becomes the track's file once complete. */
    private fun save(id: String, response: Response, onProgress: (Long, Long) -> Unit) {
        // A non-success status throws before any file is opened.
        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
        val body = response.body!!
        val total = body.contentLength()
        val target = DownloadCache.fileFor(id)
        val part = File(target.path + ".part")
        var done = 0L
        body.byteStream().use { input ->
            part.outputStream().use { output ->
                val buffer = ByteArray(16 * 1024)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    done += read
                    // Copied into a val so each posted lambda reports the count after its own
                    // chunk, not the final total.
                    val progress = done
                    ApiClient.mainThread.post { onProgress(progress, total) }
                }
            }
        }
        // The rename runs only after the whole stream has been written, so the target name appears
        // only for a complete file.
        if (!part.renameTo(target)) throw IOException("Can't keep $target")
    }
}

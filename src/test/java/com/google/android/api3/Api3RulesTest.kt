/*
 * Checks the api3 request layer through the app's country worker. recorder starts a loopback HTTP
 * server on a free port, queues every JSON request body and points ApiClient at it with a system
 * property; ask sends one request and waits for its callback. The tests cover the fields sent,
 * failures reaching the callback as null on the main thread, ResponseCache answering unforced
 * requests, and cancelled requests never calling back. The URL property and ResponseCache outlive
 * a single test, so tests reset them before relying on them.
 */
package com.google.android.api3

import android.os.Looper
import app.music.CountryForTrending
import app.music.CountryStore
import app.music.ResponseCallback
import app.music.ServerRule
import app.music.WorkerId
import app.music.idle
import app.music.waitUntil
import com.Musie.Musisimplemusicaudioplayer.R
import com.google.android.thecore.CoreApp
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The rules of the api3 layer the online jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class Api3RulesTest {
    @get:Rule val server = ServerRule()

    private val countries = CountryStore.countryWorker

    /** What the app's country callback heard: the countries (null = an error), and whether on the main thread. */
    private inner class Heard {
        var done = false
        var result: Array<CountryForTrending.Country>? = null
        var onMain = false
        /**
         * done is set after the fields it guards, so a waiter that sees it can read them.
         */
        val callback = ResponseCallback { result = it; onMain = Looper.myLooper() == Looper.getMainLooper(); done = true }
    }

    private fun ask(forceRefresh: Boolean) = Heard().also { countries.request(forceRefresh = forceRefresh).send(it.callback); waitUntil { it.done } }

    /** A server on this machine that records each request body and answers [status] with [body]. */
    private fun recorder(status: Int, body: String, seen: LinkedBlockingQueue<JsonObject>): HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            // The body is parsed and queued before the reply is sent, so it is already in the
            // queue by the time the callback runs.
            createContext("/api") { exchange ->
                seen += JsonParser.parseString(exchange.requestBody.readBytes().decodeToString()).asJsonObject
                val bytes = body.toByteArray()
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
            // Port 0 lets the system choose a free port, which is then read back from address.
            System.setProperty(ApiClient.SERVER_URL_PROPERTY, "http://127.0.0.1:${address.port}/")
        }

    @Test fun requestGoesToTheSettingWithTheWorkerKeySentAsItIs() {
        System.clearProperty(ApiClient.SERVER_URL_PROPERTY)
        assertEquals(CoreApp.context().getString(R.string.server_url), ApiClient.baseUrl())
        val seen = LinkedBlockingQueue<JsonObject>()
        val recorder = recorder(200, """{"result":[{"name":"Here","id":"PLhere"}]}""", seen)
        val heard = ask(forceRefresh = true)
        // Waits at most 10 s; a missing body then fails at the !! instead of hanging.
        val sent = seen.poll(10, TimeUnit.SECONDS)!!
        recorder.stop(0)
        assertEquals("Here", heard.result!!.single().name)
        assertEquals("TRENDING", sent["command"].asString)
        assertArrayEquals(WorkerId.ENCODED_BYTES, Base64.getDecoder().decode(sent["key"].asString))
        assertEquals(WorkerId.VERSION, sent["version"].asInt)
        assertFalse(sent.has("next"))
    }

    @Test fun errorsReachOnErrorOnTheMainThread() {
        val seen = LinkedBlockingQueue<JsonObject>()
        // an HTTP error, then an answer the worker's response can't be built from
        for ((status, body) in listOf(404 to """{"error":"gone"}""", 200 to """{"result":"not a list"}""")) {
            val recorder = recorder(status, body, seen)
            val heard = ask(forceRefresh = true)
            recorder.stop(0)
            assertNull(heard.result)
            assertTrue(heard.onMain)
        }
        // Both answers reached the server, so each null came from handling the reply and not from
        // a failed connection.
        assertEquals(2, seen.size)
    }

    @Test fun answersAreReusedUnlessRefreshIsForced() {
        ResponseCache.bodies.clear()
        assertEquals(4, ask(forceRefresh = false).result!!.size)
        // the server can no longer be reached
        val closedPort = ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { it.localPort }
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, "http://127.0.0.1:$closedPort/")
        // The same four results come back with the server gone, so the unforced request was served
        // from ResponseCache.
        assertEquals(4, ask(forceRefresh = false).result!!.size)
        val forced = ask(forceRefresh = true)
        assertNull(forced.result)
        assertTrue(forced.onMain)
    }

    @Test fun aCancelledRequestIsNeverHeard() {
        ResponseCache.bodies.clear()
        val heard = Heard()
        // cancelled once its answer is in but not yet handed to the main thread, and cancelled at once
        val late = countries.request(forceRefresh = true)
        late.send(heard.callback)
        val end = System.currentTimeMillis() + 10_000
        // Waits up to 10 s for the answer's body to be cached, then a little longer before
        // cancelling.
        while (ResponseCache.bodies.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
        Thread.sleep(200)
        late.cancel()
        countries.request(forceRefresh = true).apply { send(heard.callback); cancel() }
        // Alternates idle with real sleeps, so both background work and anything posted to the
        // main thread have time to call back.
        idle(500); Thread.sleep(300); idle(500)
        assertFalse(heard.done)
        assertNull(late.response)
    }
}

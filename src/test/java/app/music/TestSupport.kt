/*
 * Shared test plumbing: looper idling, a poll loop that mixes looper time with wall time for work
 * on other threads, MainActivity start-up, and a JUnit rule that runs a local music server around
 * each test with the app's client aimed at it. It also has two small readers for the latest
 * MaterialDialog and its title.
 */
package app.music

import android.os.Looper
import com.google.android.api3.ApiClient
import com.google.android.api3.ResponseCache
import musicserver.MusicServer
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs what the main looper has due, advancing the clock by [ms]. */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/**
 * Work that runs on other threads (network, media scan) posts back to the main looper: idles it
 * until [done] holds, failing after [timeoutMs] of wall time.
 */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    // The deadline is in wall-clock time. Each round runs 10 ms of looper time, checks the
    // condition, then sleeps 10 ms of real time so other threads can post. With the default 10,000
    // ms that is at most about 1,000 rounds.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        idle(10)
        if (done()) return
        // The check comes after done(), so a condition that holds on the last round still passes.
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(10)
    }
}

/** The main screen as the splash hands over to it. */
fun launchMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

/** The server stand-in (stubs/server) on a free port of this machine, with the app pointed at it. */
class ServerRule : ExternalResource() {
    private val server = MusicServer()
    var baseUrl = ""

    override fun before() {
        // A new test is a new process for the app: nothing cached from an earlier server.
        ResponseCache.bodies.clear()
        // start(0) lets the system choose a free port. The base URL ends with a slash, so tests
        // can append paths such as media/trk05.wav.
        baseUrl = "http://127.0.0.1:${server.start(0)}/"
        // The app's client reads its server address from this system property.
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, baseUrl)
    }

    override fun after() {
        // The property is cleared before the server stops, so code running after the test does not
        // aim at a closed port.
        System.clearProperty(ApiClient.SERVER_URL_PROPERTY)
        server.stop()
    }
}

/** The latest dialog shown, as a MaterialDialog. */
fun latestDialog() = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog

/** A MaterialDialog's title text. */
fun com.afollestad.materialdialogs.MaterialDialog.titleText() = view.titleLayout
    .findViewById<android.widget.TextView>(com.afollestad.materialdialogs.R.id.md_text_title)!!.text.toString()

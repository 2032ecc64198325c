/*
 * Checks the start path end to end under Robolectric. The splash must start MainActivity exactly
 * once, and the main screen must show four tabs in order. Tapping each tab must then show its
 * fragment and set the toolbar title to the tab's title.
 */
package app.music

import android.view.View
import com.Musie.Musisimplemusicaudioplayer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start: splash -> main screen with toolbar and four tabs; each tab shows its screen. */
@RunWith(RobolectricTestRunner::class)
class AppShellTest {
    /**
     * For each test this starts a local server and points the app's client at it, then stops it
     * afterwards.
     */
    @get:Rule val server = ServerRule()

    @Test fun startAndTabs() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Five seconds of looper time lets the splash's delayed work run.
        idle(5_000)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Each read of nextStartedActivity consumes an intent, so a null here means the splash
        // started only one activity.
        assertNull(shadowOf(splash).nextStartedActivity)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle(100)
        val tabs = main.binding.navView.menu
        // The tab titles are compared in menu order, which is also the order clicked below.
        assertEquals(listOf("Library", "Search", "Playlists", "Settings"), (0 until tabs.size()).map { tabs.getItem(it).title.toString() })
        fun shown() = main.shown<androidx.fragment.app.Fragment>()
        assertEquals(app.music.home.Fragment::class.java, shown().javaClass)
        assertEquals("Library", main.binding.theToolbar.title)
        // The list ends back on Library, so switching back to the first tab is checked as well.
        listOf(
            R.id.navigation_search to app.music.search.Fragment::class.java,
            R.id.navigation_playlist to app.music.playlist.Fragment::class.java,
            R.id.navigation_settings to app.music.settings.Fragment::class.java,
            R.id.navigation_library to app.music.home.Fragment::class.java,
        ).forEach { (id, screen) ->
            main.binding.navView.findViewById<View>(id)!!.performClick()
            idle(100)
            assertEquals(screen, shown().javaClass)
            // The toolbar title must follow each destination and match the tapped item's own
            // title.
            assertEquals(tabs.findItem(id).title, main.binding.theToolbar.title)
            assertEquals(View.VISIBLE, shown().requireView().visibility)
        }
    }
}

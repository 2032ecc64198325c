/*
 * Drives the app's start as a JUnit test under Robolectric. It builds SplashActivity, advances the
 * main looper's clock so the splash's delayed work runs, then builds MainActivity from the intent
 * the splash started. It finishes by walking the main window's view tree and printing the toolbar
 * titles, the tab labels with the checked tab in brackets, and every other visible non-blank text.
 */
package app.music

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start command's launcher (run by tools/start.sh, not by `mvn test`): it does the host's part
 * of a start and no more. Robolectric opens the launcher activity from the manifest as a device's
 * launcher would, lets the splash run until it hands over, opens the activity it started and prints
 * what the main screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // This advances five seconds of looper time, not wall time, so posted and delayed
        // runnables due in that span run at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // The run fails if the splash has started nothing by this point.
        val next = shadowOf(splash).nextStartedActivity ?: error("the splash started nothing")
        // Building MainActivity from the splash's intent gives it the same extras the splash put
        // in.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val root = main.window.decorView
        println("== ${main.javaClass.name} ==")
        root.find<Toolbar>().forEach { println("Toolbar: ${it.title}") }
        root.find<BottomNavigationView>().forEach { nav ->
            val menu = nav.menu
            println("Tabs: " + (0 until menu.size()).joinToString(" | ") {
                // Example: with the second of three tabs checked, the line reads "Tabs: A | [B] |
                // C".
                menu.getItem(it).run { if (isChecked) "[$title]" else "$title" }
            })
        }
        // Texts inside the toolbar and bottom bar have already been printed as the title and tabs,
        // so they are collected here to be excluded below.
        val bars = root.find<Toolbar>() + root.find<BottomNavigationView>()
        val inBars = bars.flatMap { it.find<TextView>() }.toSet()
        // isShown also drops views under a hidden ancestor, so views on screens that are not
        // visible are not printed.
        root.find<TextView>().filter { it.isShown && it.text.isNotBlank() && it !in inBars }
            .forEach { println("Text: ${it.text}") }
    }

    private inline fun <reified T : View> View.find(): List<T> = all().filterIsInstance<T>()

    /**
     * The walk is depth-first, with the view itself listed before its children.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())
}

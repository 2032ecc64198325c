/*
 * Drives each Settings row from a freshly launched main screen and checks where it leads: an alert
 * dialog, a saved country that the Search tab then reflects, a started activity carrying a link or
 * share intent, restored playlists, cleared search history, or the premium screen with its prices
 * and package selection. Rows are clicked through a binding accessor and followed by idle() so
 * posted work finishes before the assertions. Started activities are read back in the order they
 * were started.
 */
package app.music.settings

import android.content.Intent
import android.view.View
import app.music.MainActivity
import app.music.ServerRule
import app.music.db.OldPlaylistBackupStore
import app.music.db.RunInTransactionCoroutine
import app.music.db.SearchTracks
import app.music.idle
import app.music.launchMain
import app.music.playlist2.PlaylistDetailFragment
import app.music.press
import app.music.row
import app.music.storedIds
import app.music.tab
import app.music.texts
import app.music.titleText
import app.music.top
import app.music.waitUntil
import com.Musie.Musisimplemusicaudioplayer.R
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.getRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Each row of the Settings tab, and the premium screen it opens. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule val server = ServerRule()
    private lateinit var main: MainActivity

    /**
     * Sets main as a side effect, so started() and main.tab work only after open() has run in the
     * same test.
     */
    private fun open(): Fragment {
        main = launchMain()
        return main.tab(R.id.navigation_settings)
    }

    /**
     * Takes a function that picks a view out of the settings binding, so each test names its row
     * as a lambda such as { it.viewAbout }.
     */
    private fun Fragment.click(row: (app.music.databinding.FragmentSettingsBinding) -> View) {
        row(binding!!).performClick()
        idle()
    }

    /**
     * nextStartedActivity hands back the oldest started intent not yet taken and removes it, so
     * each call in aboutAndTheLinkRows matches the row clicked just before it.
     */
    private fun started(): Intent = shadowOf(main).nextStartedActivity

    @Test fun noticeOpensItsAlert() {
        val settings = open()
        // The click waits until the notice row is shown.
        waitUntil { settings.binding!!.viewNotice.isShown }
        settings.click { it.viewNotice }
        assertEquals("What's new", top().titleText())
        assertEquals("Later", top().getActionButton(WhichButton.NEGATIVE).text.toString())
        press()
        assertEquals("https://help.example/import", started().dataString)
    }

    @Test fun trendingCountryIsSavedAndShownOnTheSearchTab() {
        val settings = open()
        settings.click { it.viewTrending }
        // top() throws while no dialog is showing, so this waits until the country list dialog is
        // up.
        waitUntil { runCatching { top() }.isSuccess }
        // Row 3 is the fourth entry of the country list, which the assertions expect to be Japan.
        top().getRecyclerView().row(3).performClick()
        idle()
        assertEquals("Japan", settings.binding!!.textViewTrending.text.toString())
        assertEquals("Your trending playlist is now in Japan", ShadowToast.getTextOfLatestToast())
        val search: app.music.search.Fragment = main.tab(R.id.navigation_search)
        assertEquals("Japan", search.binding!!.trendingTextView.text.toString())
        val trending = search.childFragmentManager.findFragmentById(R.id.fragment_container) as PlaylistDetailFragment
        waitUntil { trending.adapter!!.data.isNotEmpty() }
        // The trending playlist reloads for the chosen country, and its first track is expected to
        // be trk13.
        assertEquals("trk13", (trending.adapter!!.data[0] as app.music.db.MediaItem).id)
    }

    @Test fun aboutAndTheLinkRows() {
        val settings = open()
        settings.click { it.viewAbout }
        assertTrue(top().view.contentLayout.texts().startsWith("Copyright by Example Studio (2022)\nVersion: "))
        press()
        settings.click { it.viewRating }
        assertEquals("market://details?id=${main.packageName}", started().dataString)
        settings.click { it.viewShare }
        assertEquals(Intent.ACTION_SEND, started().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        settings.click { it.viewPp }
        assertEquals("https://sites.example/privacy-policy", started().dataString)
        settings.click { it.viewDmca }
        assertEquals("https://sites.example/dmca", started().dataString)
        settings.click { it.viewSendFeedback }
        val email = started().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("message/rfc822", email.type)
        assertEquals(listOf("feedback@mail.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test fun recoverOldPlaylists() {
        val settings = open()
        // The backup file is written before the row is clicked, so recovery has a playlist named
        // Old days with one track, o1, to restore.
        File(main.filesDir, OldPlaylistBackupStore.FILE_NAME).writeText(
            """[{"name":"Old days","tracks":[{"id":"o1","title":"Once","description":"","isAudio":true,"date":1,"sourceUrl":"s","duration":3}]}]""")
        settings.click { it.viewRecoveryOldData }
        assertEquals("⚠️WARNING!!!", top().titleText())
        press()
        assertEquals("Recovery completed", top().titleText())
        assertEquals(listOf("o1"), storedIds("Old days"))
    }

    @Test fun clearSearchHistory() {
        val settings = open()
        RunInTransactionCoroutine("old query")
        settings.click { it.viewSearchClearer }
        assertEquals("Your searching history's been cleared!", ShadowToast.getTextOfLatestToast())
        // SearchTracks(null) is expected to be empty once the row has cleared the history.
        assertEquals(0, SearchTracks(null).size)
    }

    @Test fun premiumScreenPricesChoiceAndClose() {
        open().click { it.viewPremium }
        val premium = Robolectric.buildActivity(PActivity::class.java, started()).setup().get()
        idle()
        val b = premium.binding!!
        assertEquals(listOf("$0.99", "$4.99", "$9.99"), listOf(b.textViewMonPrice, b.textViewYearPrice, b.textViewLifetimePrice).map { it.text.toString() })
        val selected = premium.getDrawable(R.drawable.button_package_selected)!!.constantState
        val packages = listOf(b.buttonPackage00, b.buttonPackage01, b.buttonPackage02)
        packages.forEachIndexed { i, button ->
            button.performClick()
            // Compares the expected selection pattern with each button's background. Clicking
            // buttonPackage01, for example, expects [false, true, false], so exactly one package
            // carries the selected drawable at a time.
            assertEquals(packages.map { it === button }, packages.map { it.background.constantState == selected })
        }
        b.imageViewClose.performClick()
        assertTrue(premium.isFinishing)
    }
}

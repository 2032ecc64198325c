/*
 * Drives the Search tab: a query with no results that goes into history, result rows that play and
 * take a favourite, and the trending playlist that loads page after page. open() sets a fixed
 * media duration and keeps the activity in main for the mini player and back checks. Text goes
 * through the FloatingSearchView as typing would, and its suggestions are read by reflection. The
 * first play passes through a consent dialog that must be accepted before the mini player changes.
 */
package app.music.search

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.isVisible
import app.music.MainActivity
import app.music.ServerRule
import app.music.db.MediaItem
import app.music.idle
import app.music.launchMain
import app.music.playlist2.PlaylistDetailFragment
import app.music.press
import app.music.row
import app.music.storedIds
import app.music.tab
import app.music.tap
import app.music.text
import app.music.titleText
import app.music.top
import app.music.waitUntil
import com.Musie.Musisimplemusicaudioplayer.R
import com.arlib.floatingsearchview.FloatingSearchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import com.arlib.floatingsearchview.R as SearchViewR

/** The Search tab against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    @get:Rule val server = ServerRule()
    /**
     * Set by open(). Tests read the mini player and the back dispatcher from it.
     */
    private lateinit var main: MainActivity

    private fun open(): Fragment {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100_000, 10) }
        main = launchMain()
        return main.tab(R.id.navigation_search)
    }

    private val Fragment.bar get() = binding!!.floatingSearchView

    /** The user types [text] in the search bar and presses the keyboard's search key. */
    private fun Fragment.submit(text: String) {
        bar.setSearchFocused(true)
        bar.setSearchText(text)
        // Enter on the bar's inner EditText is the key event that submits the search.
        bar.findViewById<EditText>(SearchViewR.id.search_bar_text)!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        idle()
    }

    /** What the search bar's suggestion list holds (its RecyclerView is a support-library one, read by reflection). */
    private fun FloatingSearchView.suggestions(): List<String> = findViewById<View>(SearchViewR.id.suggestions_list)!!.let { list ->
        val adapter = list.javaClass.getMethod("getAdapter").invoke(list)
        (adapter.javaClass.getMethod("getDataSet").invoke(adapter) as List<*>)
            .map { (it as com.arlib.floatingsearchview.suggestions.model.SearchSuggestion).body }
    }

    @Test fun noResultsQueryGoesToHistoryAndBackClearsFocus() {
        val search = open()
        search.submit("zzz")
        // A lambda, so every call re-reads the empty view's current text.
        val empty = { search.adapter!!.emptyLayout!!.text(R.id.text_view) }
        waitUntil { empty().startsWith("No results for") }
        assertEquals("No results for \"zzz\"\nPlease try again!", empty())
        assertFalse(search.binding!!.trendingView.isVisible)
        // Submitting leaves the bar unfocused and hides the trending view.
        assertFalse(search.bar.isSearchBarFocused)
        // Focus again: the history is suggested
        search.bar.setSearchFocused(true)
        waitUntil { "zzz" in search.bar.suggestions() }
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertFalse(search.bar.isSearchBarFocused)
        // Back only clears the focus, and the activity stays open.
        assertFalse(main.isFinishing)
    }

    @Test fun resultRowsPlayAndToggleFavourite() {
        val search = open()
        search.submit("the")
        val list = search.binding!!.recycleView
        // Waits for at least five results before any row is tapped.
        waitUntil { search.adapter!!.data.size >= 5 }
        list.row(1).performClick()
        idle()
        // The first play asks for consent. press() accepts it, and then row 1's title shows in the
        // mini player.
        assertEquals("EU user consent policy", top().titleText())
        press()
        waitUntil { main.binding.textViewMini.text.toString() == "Paper Planes Tonight" }
        // The heart of row 0 (trk02)
        list.row(0).tap(R.id.image_view_fav)
        // My Favorites in storage holds exactly trk02.
        waitUntil { storedIds("My Favorites") == listOf("trk02") }
        waitUntil { shadowOf(list.row(0).findViewById<ImageView>(R.id.image_view_fav)!!.drawable).createdFromResId == R.drawable.ic_heart_y }
    }

    @Test fun trendingShowsTheCountryPlaylistLoadsMoreAndAsksConsentBeforePlaying() {
        val search = open()
        assertTrue(search.binding!!.trendingView.isVisible)
        assertEquals("Global", search.binding!!.trendingTextView.text.toString())
        // The trending list is a child PlaylistDetailFragment in the search fragment's container.
        val trending = search.childFragmentManager.findFragmentById(R.id.fragment_container) as PlaylistDetailFragment
        val adapter = trending.adapter!!
        val list = trending.binding!!.recycleView
        // Scrolled to the end, the list loads page after page (12 tracks, 5 a page)
        waitUntil { adapter.data.isNotEmpty() && list.row(0).let { adapter.data.size == 12 } }
        // Ids trk01 to trk12 in order across every page.
        assertEquals((1..12).map { "trk%02d".format(it) }, adapter.data.map { (it as MediaItem).id })
        // Load-more is off once the last page has come.
        assertFalse(adapter.loadMoreModule.isEnableLoadMore)
        list.row(3).performClick()
        idle()
        assertEquals("EU user consent policy", top().titleText())
        // Before consent is given, the tapped track must not yet show in the mini player.
        assertFalse(main.binding.textViewMini.text.toString() == "Golden Hour")
        press()
        waitUntil { main.binding.textViewMini.text.toString() == "Golden Hour" }
    }
}

/*
 * Runs each network-backed job through the same fragments, listeners and stores the screens use,
 * against the local server that ServerRule starts for each test. Background work posts back to the
 * main looper, so every check polls with waitUntil, which idles the looper between reads. The
 * helpers open destinations by id through the nav controller and read MaterialDialog titles.
 */
package app.music

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.music.db.MediaItem
import app.music.db.PlaylistDatabase
import app.music.db.PlaylistRecord
import com.Musie.Musisimplemusicaudioplayer.R
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.android.api3.downloader.DownloadCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The online jobs, each against the server stand-in, through the code the screens use. */
@RunWith(RobolectricTestRunner::class)
class OnlineJobsTest {
    @get:Rule val server = ServerRule()

    /**
     * The cast is unchecked. A wrong type argument fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> MainActivity.open(destination: Int): T {
        // This navigates by destination id, not by tab, so destinations that no tab offers can be
        // opened as well.
        navController().navigate(destination); idle()
        return supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as T
    }

    /**
     * This throws when the latest dialog is not a MaterialDialog or has no title view.
     */
    private fun dialogTitle() = (ShadowDialog.getLatestDialog() as MaterialDialog).view.titleLayout
        .findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_title)!!.text.toString()

    @Test fun searchResultsAndTheirNextPage() {
        val search: app.music.search.Fragment = launchMain().open(R.id.navigation_search)
        val adapter = search.adapter!!
        search.keyword = "the"
        // Called with null, this asks for the first page, with no cursor from an earlier page.
        search.loadResults(null)
        waitUntil { adapter.data.isNotEmpty() }
        // "the": 7 tracks (The Lanterns, Kite Theory, Northern Road) in pages of 5; the next page comes with the first's cursor
        assertEquals(listOf("trk02", "trk05", "trk07", "trk08", "trk10"), adapter.data.map { (it as MediaItem).id })
        // The first page arrived with a cursor for more, so load-more is on.
        assertTrue(adapter.loadMoreModule.isEnableLoadMore)
        // the list's load-more footer asks for it once bound; ask as it does unless it already has
        if (adapter.loadMoreModule.loadMoreStatus != LoadMoreStatus.Loading) app.music.search.SearchEventListener(search).onLoadMore()
        // The wait passes once anything beyond the first five items has been added.
        waitUntil { adapter.data.size > 5 }
        assertEquals(7, adapter.data.size)
        assertEquals("Wild Horses Run", (adapter.data.last() as MediaItem).title)
        // All 7 results are now in: 5 from the first page plus 2 from the second. There is nothing
        // further to fetch, so load-more is off.
        assertFalse(adapter.loadMoreModule.isEnableLoadMore)
    }

    @Test fun suggestions() {
        val search: app.music.search.Fragment = launchMain().open(R.id.navigation_search)
        val bar = search.binding!!.floatingSearchView
        // The bar is focused first, so the text set next is treated as a query and drives the
        // suggestions.
        bar.setSearchFocused(true); idle()
        bar.setSearchText("mi")
        // the rows the suggestion list shows (FloatingSearchView lists them bottom-up)
        val shown = { bar.all().filter { it.id == com.arlib.floatingsearchview.R.id.body }.map { (it as TextView).text.toString() }.toSet() }
        // The wait is for one known row before comparing the whole set, so the assertion does not
        // catch a list that is only half filled.
        waitUntil { "Mira Stone" in shown() }
        assertEquals(setOf("Mira Stone", "Midnight Train"), shown())
    }

    @Test fun trendingCountries() {
        var countries: Array<CountryForTrending.Country>? = null
        // This skips the screens: the worker's request is sent directly, and the callback keeps
        // the parsed array.
        CountryStore.countryWorker.request().send(ResponseCallback { countries = it })
        waitUntil { countries != null }
        assertEquals(listOf("Global", "United States", "United Kingdom", "Japan"), countries!!.map { it.name })
        // The fourth entry, Japan, carries its own playlist id.
        assertEquals("PLtrendJP", countries!![3].id)
    }

    @Test fun notice() {
        val settings: app.music.settings.Fragment = launchMain().open(R.id.navigation_settings)
        val binding = settings.binding!!
        // isShown becomes true only once the notice view and all its ancestors are visible.
        waitUntil { binding.viewNotice.isShown }
        assertEquals("Welcome to the new version - Tap to read what has changed", binding.textViewNotice.text.toString())
        assertEquals("1", binding.textViewNoticeBadge.text.toString())
    }

    @Test fun playlistFromLink() {
        val main = launchMain()
        val get: app.music.playlist.GetPlaylistFragment = main.open(R.id.navigation_get_playlist)
        val binding = get.binding!!
        // The link sits inside other text, so the screen has to find the list parameter within the
        // sentence.
        binding.textInputEditText.setText("Have a listen: https://any.host/playlist?list=PLroadtrip")
        binding.buttonGet.performClick()
        waitUntil { ShadowDialog.getLatestDialog() is MaterialDialog }
        assertEquals("Done", dialogTitle())
        var playlists: List<PlaylistRecord>? = null
        // false leaves out the built-in playlists, which have negative ids (see DbJobsTest).
        PlaylistDatabase.loadPlaylists(false) { playlists = it }
        waitUntil { playlists != null }
        val made = playlists!!.single { it.name == "Road Trip Mix" }
        // The tracks are compared as a set, so the stored order is not checked here.
        assertEquals(setOf("trk10", "trk14", "trk17", "trk07"), made.tracks.map { it.id }.toSet())
        // a link the server doesn't know
        ShadowDialog.getLatestDialog().dismiss()
        binding.textInputEditText.setText("https://any.host/playlist?list=PLnothing")
        binding.buttonGet.performClick()
        // The dismissed dialog may still be the latest, so the wait also requires it to be
        // showing.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog() is MaterialDialog }
        assertEquals("Not found", dialogTitle())
    }

    @Test fun saveTrackFromTheSheet() {
        val main = launchMain()
        // sourceUrl points at the local server's media path, so the download is served from there.
        val track = MediaItem().apply { id = "trk05"; title = "Paper Planes Tonight"; sourceUrl = "${server.baseUrl}media/trk05.wav" }
        var result: Int? = null
        // This calls the sheet's click handler directly with the save item's id. The last lambda
        // receives the result code.
        SongMenuClickListener(main, null, main.forAppViewModel.value, track, main) { result = it }.onClick(null, R.id.action_save)
        waitUntil { result != null }
        assertEquals(101, result)
        // 16 s of 8 kHz 8-bit mono WAV, and the HUD's bar went to the end
        assertEquals(44L + 16 * 8000, DownloadCache.fileFor("trk05").length())
        val bars = ShadowDialog.getShownDialogs().flatMap { it.window!!.decorView.all().filterIsInstance<ProgressBar>() }
        // Among all progress bars in the dialogs shown so far, exactly one may be determinate with
        // a max of 100, and it must have reached 100.
        assertEquals(100, bars.single { it.max == 100 && !it.isIndeterminate }.progress)
        var downloads: List<MediaItem>? = null
        // -1990 is the Downloads playlist, as DbJobsTest checks. The callback's track list must
        // now hold only the saved track.
        PlaylistDatabase.updatePlaylist(-1990) { _, tracks -> downloads = tracks }
        waitUntil { downloads != null }
        assertEquals(listOf("trk05"), downloads!!.map { it.id })
    }

    /**
     * The walk is depth-first, with the view itself listed before its descendants.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
}

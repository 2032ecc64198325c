/*
 * Checks the Playlists tab's own dialogs and its two built-in entries. The helpers wait for the
 * tab's refresh to end, read the names from the adapter, and fill the top dialog's input field.
 * One test creates, renames and deletes a playlist through those dialogs and then confirms that
 * storage agrees. The other seeds a favourite and a recently played track and opens each built-in
 * list, and back returns to a rebuilt Playlists view.
 */
package app.music.playlist

import app.music.MainActivity
import app.music.db.MediaItem
import app.music.db.PlaylistDatabase
import app.music.idle
import app.music.launchMain
import app.music.press
import app.music.row
import app.music.shown
import app.music.tab
import app.music.tap
import app.music.tapSheet
import app.music.text
import app.music.texts
import app.music.titleText
import app.music.top
import app.music.waitUntil
import com.Musie.Musisimplemusicaudioplayer.R
import com.afollestad.materialdialogs.input.getInputField
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Playlists tab: the user's list and the two built-in playlists. */
@RunWith(RobolectricTestRunner::class)
class PlaylistsScreenTest {
    /**
     * Opens the tab and waits for its refresh to end, so the adapter holds the stored playlists.
     */
    private fun MainActivity.playlists(): Fragment = tab<Fragment>(R.id.navigation_playlist).also { tab ->
        waitUntil { !tab.binding!!.swipeRefreshLayout.isRefreshing }
    }

    private fun Fragment.names() = adapter!!.data.map { it.name }

    /**
     * Fills the top dialog's input, then press() accepts it.
     */
    private fun type(text: String) {
        top().getInputField().setText(text)
        press()
    }

    @Test fun newRenameAndDelete() {
        val tab = launchMain().playlists()
        val list = tab.binding!!.recycleView
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.playlists_empty), list.row(0).texts())
        tab.binding!!.viewPlaylist.performClick()
        assertEquals("NEW PLAYLISTS", top().titleText())
        // A name of only spaces creates nothing. idle(100) gives any create time to land before
        // the check.
        type("   ")
        idle(100)
        assertEquals(emptyList<String>(), tab.names())
        tab.binding!!.viewPlaylist.performClick()
        type("Road")
        waitUntil { tab.names() == listOf("Road") }
        // The count label is singular at zero: "0 track".
        assertEquals("Road\n0 track", list.row(0).texts())
        list.row(0).tap(R.id.view_more)
        tapSheet("Rename")
        assertEquals("Road", top().getInputField().text.toString())
        type("Trip")
        waitUntil { list.row(0).text(R.id.text_view) == "Trip" }
        list.row(0).tap(R.id.view_more)
        tapSheet("Delete")
        assertEquals("Are you sure to delete: \"Trip\"?", top().view.contentLayout.texts())
        press()
        waitUntil { tab.names().isEmpty() }
        var stored: List<String>? = null
        // Reads storage itself, so the delete is confirmed beyond the adapter.
        PlaylistDatabase.loadPlaylists(false) { stored = it.map { p -> p.name } }
        waitUntil { stored == emptyList<String>() }
    }

    @Test fun favouritesAndRecentOpenTheirDetail() {
        // addTracks fills My Favorites and update fills Recent Played, as the titles checked below
        // show.
        PlaylistDatabase.addTracks(listOf(MediaItem().apply { id = "f1"; title = "Loved" }), null)
        PlaylistDatabase.update(listOf(MediaItem().apply { id = "r1"; title = "Heard" })) {}
        val main = launchMain()
        main.playlists().binding!!.viewFav.performClick()
        idle()
        val favourites: DetailFragment = main.shown()
        waitUntil { favourites.adapter!!.data.map { it.title } == listOf("Loved") }
        assertEquals("My Favorites", main.binding.theToolbar.title)
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        // Back on the playlists' rebuilt view, the list is shown again (here: no playlist of the user's)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.playlists_empty), main.shown<Fragment>().binding!!.recycleView.row(0).texts())
        main.shown<Fragment>().binding!!.viewRecent.performClick()
        idle()
        val recent: DetailFragment = main.shown()
        waitUntil { recent.adapter!!.data.map { it.title } == listOf("Heard") }
        assertEquals("Recent Played", main.binding.theToolbar.title)
    }
}

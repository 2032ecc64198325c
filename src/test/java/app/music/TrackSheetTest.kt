/*
 * Opens the Search tab and waits for the embedded trending playlist's rows, then drives the track
 * sheet of those rows. One test adds a track to favourites and removes it again. The other creates
 * the first playlist from the sheet, then adds a second playlist and files a track into both.
 * Results are read back from the stored playlists, polling until they match.
 */
package app.music

import androidx.recyclerview.widget.RecyclerView
import app.music.playlist2.PlaylistDetailFragment
import com.Musie.Musisimplemusicaudioplayer.R
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.list.getRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The track sheet of an online track (here the trending playlist's rows on the Search tab). */
@RunWith(RobolectricTestRunner::class)
class TrackSheetTest {
    @get:Rule val server = ServerRule()
    private lateinit var list: RecyclerView

    @Before fun open() {
        val search: app.music.search.Fragment = launchMain().tab(R.id.navigation_search)
        // The trending list is a PlaylistDetailFragment inside the Search tab's own fragment
        // container, not a nav destination.
        val trending = search.childFragmentManager.findFragmentById(R.id.fragment_container) as PlaylistDetailFragment
        // The wait is for at least five rows, so rows 0 to 2, which the tests open, are loaded.
        waitUntil { trending.adapter!!.data.size >= 5 }
        list = trending.binding!!.recycleView
    }

    /** The user opens the sheet of row [i] (the first time, after consenting). */
    private fun sheet(i: Int): List<String> {
        list.row(i).tap(R.id.image_view_more)
        // The consent dialog appears only on the first open in a test. Later calls find another
        // title, or no dialog at all, and skip pressing.
        if (runCatching { top().titleText() }.getOrNull() == "EU user consent policy") press()
        waitUntil { runCatching { sheetLabels() }.isSuccess }
        return sheetLabels()
    }

    private fun waitForDialog(title: String) = waitUntil { runCatching { top().titleText() }.getOrNull() == title }

    private fun type(text: String) {
        // The text goes into the top dialog's input field and is confirmed with the positive
        // button.
        top().getInputField().setText(text)
        press()
    }

    @Test fun addAndRemoveFavourite() {
        // The sheet's last entry switches between adding and deleting according to the track's
        // favourite state. Row 0 holds trk01.
        assertEquals("Add to Favorite", sheet(0).last())
        tapSheet("Add to Favorite")
        waitUntil { storedIds("My Favorites") == listOf("trk01") }
        assertEquals("Delete from Favorite", sheet(0).last())
        tapSheet("Delete from Favorite")
        waitUntil { storedIds("My Favorites").isEmpty() }
    }

    @Test fun addToPlaylists() {
        sheet(1)
        tapSheet("Add to Playlists")
        // With no user playlist yet, the add asks to create one, and the new playlist receives row
        // 1's track, trk02.
        waitForDialog("Create your first playlist")
        type("First")
        waitUntil { storedIds("First") == listOf("trk02") }
        sheet(2)
        tapSheet("Add to Playlists")
        waitForDialog("Select where to add")
        // The neutral button in the chooser opens the dialog for a new playlist.
        press(WhichButton.NEUTRAL)
        assertEquals("New Playlist", top().titleText())
        type("Second")
        // After "Second" is created, the chooser comes back listing both playlists in creation
        // order.
        waitForDialog("Select where to add")
        val choices = top().getRecyclerView()
        assertEquals(listOf("First", "Second"), listOf(choices.row(0).texts(), choices.row(1).texts()))
        // Both playlists are ticked before confirming, so row 2's trk03 goes into each of them
        // while "First" keeps trk02.
        choices.row(0).performClick()
        choices.row(1).performClick()
        press()
        waitUntil { storedIds("First") == listOf("trk02", "trk03") && storedIds("Second") == listOf("trk03") }
    }
}

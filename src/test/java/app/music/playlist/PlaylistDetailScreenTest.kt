/*
 * Covers playlists the user made, opened from the Playlists tab: each sort order, a rebuilt view,
 * playing a row into the mini player, toggling a favourite, and removing a track from the list and
 * from storage. It also drives the screen that fetches a playlist from a link: pasting from the
 * clipboard, choosing between several links, the tips, and an import that then appears on the
 * Playlists tab. Track sources point at the ServerRule's baseUrl, so playback reaches that rule's
 * server.
 */
package app.music.playlist

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.core.view.isVisible
import app.music.MainActivity
import app.music.ServerRule
import app.music.db.MediaItem
import app.music.db.PlaylistDatabase
import app.music.idle
import app.music.launchMain
import app.music.press
import app.music.row
import app.music.sheetLabels
import app.music.shown
import app.music.storedIds
import app.music.tab
import app.music.tap
import app.music.tapSheet
import app.music.texts
import app.music.titleText
import app.music.top
import app.music.waitUntil
import com.Musie.Musisimplemusicaudioplayer.R
import com.afollestad.materialdialogs.list.getRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** A playlist's detail screen (sort, play, favourite, sheet) and the import from a link. */
@RunWith(RobolectricTestRunner::class)
class PlaylistDetailScreenTest {
    /**
     * A JUnit rule, so a server is set up around each test.
     */
    @get:Rule val server = ServerRule()

    /**
     * The date drives the date sorts: Bravo at 3 is newest and Charlie at 1 is oldest.
     */
    private fun track(id: String, title: String, date: Long) =
        MediaItem().apply { this.id = id; this.title = title; this.date = date; sourceUrl = "${server.baseUrl}media/$id.wav" }

    /** A playlist [name] of three tracks; the user opens it from the Playlists tab. */
    private fun MainActivity.open(name: String): DetailFragment {
        // Tracks are added in the create callback because they need the new record. Ids carry the
        // name, for example bMine, so each playlist's tracks are distinct.
        PlaylistDatabase.createPlaylist(name) {
            PlaylistDatabase.addTracksToPlaylist(listOf(track("b$name", "Bravo", 3), track("a$name", "Alpha", 2), track("c$name", "Charlie", 1)), it, null)
        }
        idle(10)
        val tab: Fragment = tab(R.id.navigation_playlist)
        waitUntil { tab.adapter!!.data.any { it.name == name } }
        // The tab's order is not assumed, so the row index is looked up by name.
        tab.binding!!.recycleView.row(tab.adapter!!.data.indexOfFirst { it.name == name }).performClick()
        idle()
        // Waits until all three tracks are loaded before returning the detail screen.
        return shown<DetailFragment>().also { detail -> waitUntil { detail.adapter!!.data.size == 3 } }
    }

    private fun DetailFragment.titles() = adapter!!.data.map { it.title }

    @Test fun sortMenu() {
        val main = launchMain()
        val detail = main.open("Sorted")
        listOf(
            R.id.sort_by_title_increase to listOf("Alpha", "Bravo", "Charlie"),
            R.id.sort_by_title_decrease to listOf("Charlie", "Bravo", "Alpha"),
            R.id.sort_by_date_added_oldest to listOf("Charlie", "Alpha", "Bravo"),
            R.id.sort_by_date_added_newest to listOf("Bravo", "Alpha", "Charlie"),
        ).forEach { (item, order) ->
            shadowOf(main).clickMenuItem(item)
            // Polls for each order after the menu click. Oldest first gives Charlie (1), Alpha
            // (2), Bravo (3).
            waitUntil { detail.titles() == order }
        }
        // The view is rebuilt while the screen stays: the list is back with it
        detail.parentFragmentManager.beginTransaction().detach(detail).commitNow()
        detail.parentFragmentManager.beginTransaction().attach(detail).commitNow()
        waitUntil { detail.binding!!.recycleView.adapter?.itemCount == 3 }
    }

    @Test fun playFavouriteAndDeleteFromThePlaylist() {
        // Every media source reports a 100000 ms duration with a 10 ms preparation delay, so
        // playback can start.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100_000, 10) }
        val main = launchMain()
        val detail = main.open("Mine")
        val list = detail.binding!!.recycleView
        // Row 1 is Alpha, because tracks were added as Bravo, Alpha, Charlie.
        list.row(1).performClick()
        waitUntil { main.binding.textViewMini.text.toString() == "Alpha" }
        list.row(0).tap(R.id.image_view_fav)
        // The heart state is judged by the drawable's resource id.
        waitUntil { shadowOf(list.row(0).findViewById<ImageView>(R.id.image_view_fav)!!.drawable).createdFromResId == R.drawable.ic_heart_y }
        list.row(2).tap(R.id.image_view_more)
        // The sheet may not be up yet. sheetLabels fails until it is, so failures are retried.
        waitUntil { runCatching { sheetLabels() }.isSuccess }
        assertEquals("Delete from \"Mine\"", sheetLabels().last())
        tapSheet("Delete from \"Mine\"")
        assertEquals("Are you sure to delete \"Charlie\"?", top().view.contentLayout.texts())
        press()
        waitUntil { detail.titles() == listOf("Bravo", "Alpha") }
        // Storage keeps the remaining tracks in their order: bMine, then aMine.
        assertEquals(listOf("bMine", "aMine"), storedIds("Mine"))
    }

    @Test fun pasteAndTips() {
        // Reaches the link screen through the tab's add button and returns the GetPlaylistFragment
        // it shows.
        val get: GetPlaylistFragment = launchMain().run { tab<Fragment>(R.id.navigation_playlist).binding!!.buttonAdd.performClick(); idle(); shown() }
        val b = get.binding!!
        val clipboard = get.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Each paste replaces the clipboard, then taps the field's end icon to paste.
        fun paste(text: String, clip: ClipData = ClipData.newPlainText("", text)) {
            clipboard.setPrimaryClip(clip)
            b.textFieldLayout.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
            idle()
        }
        // A single link is cut out of the text around it.
        paste("Listen: https://a.example/p?list=1 now")
        assertEquals("https://a.example/p?list=1", b.textInputEditText.text.toString())
        // Two links open a chooser. Row 1 is the second link, and its text is what lands in the
        // field.
        paste("https://a.example/1 or www.b.example/2")
        assertEquals("Choose what to paste", top().titleText())
        top().getRecyclerView().row(1).performClick()
        idle()
        assertEquals("www.b.example/2", b.textInputEditText.text.toString())
        // Text with no link is pasted whole.
        paste("no link here")
        assertEquals("no link here", b.textInputEditText.text.toString())
        // A clip with no text (a content link) leaves the field as it was
        paste("", ClipData.newRawUri("", Uri.parse("content://media/external/images/media/5")))
        assertEquals("no link here", b.textInputEditText.text.toString())
        // Getting with no link in the field answers Nothing to do.
        b.buttonGet.performClick()
        assertEquals("Nothing to do", top().titleText())
        press()
        // Tip 1 toggles on each tap, and tip 2 opens on its own.
        b.tipButton1.performClick()
        assertTrue(b.tipView1.isVisible)
        b.tipButton1.performClick()
        assertFalse(b.tipView1.isVisible)
        b.tipButton2.performClick()
        assertTrue(b.tipView2.isVisible)
    }

    @Test fun importedPlaylistIsListedAfterDone() {
        val main = launchMain()
        main.tab<Fragment>(R.id.navigation_playlist).binding!!.buttonAdd.performClick()
        idle()
        val b = main.shown<GetPlaylistFragment>().binding!!
        b.textInputEditText.setText("https://any.host/playlist?list=PLroadtrip")
        // Done on the keyboard starts the import from the typed link.
        b.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // top() may fail or show another dialog while the import runs, so failures count as not
        // yet.
        waitUntil { runCatching { top().titleText() == "Done" }.getOrDefault(false) }
        press()
        val tab: Fragment = main.shown()
        waitUntil { tab.adapter!!.data.any { it.name == "Road Trip Mix" } }
        val row = tab.binding!!.recycleView.row(tab.adapter!!.data.indexOfFirst { it.name == "Road Trip Mix" })
        // The fetched playlist's name and its count, with the plural label for four.
        assertEquals("Road Trip Mix\n4 tracks", row.texts())
    }

    @Test fun linksFoundInText() {
        // Links are found with or without a scheme, in order, and the trailing comma and ! are
        // left out.
        assertEquals(listOf("https://a.example/x?list=1", "www.b.example/y", "music.example"),
            GetPlaylistFragment.extractLinks("see https://a.example/x?list=1, www.b.example/y and music.example!"))
        assertEquals(emptyList<String>(), GetPlaylistFragment.extractLinks("no links at all"))
    }
}

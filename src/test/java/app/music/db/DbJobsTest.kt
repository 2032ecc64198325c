/*
 * Exercises the playlist database through the calls the screens make: PlaylistDatabase methods
 * with callbacks, and db functions launched on PlaylistDatabase.scope. Callbacks arrive on the
 * main looper, so await idles briefly and fails when nothing came back. The database lives for the
 * whole class, so each test uses names and track ids of its own and filters out what other tests
 * stored.
 */
package app.music.db

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.music.idle
import app.music.settings.RecoverPlaylistsAction
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The playlist database's jobs as the screens call them (PlaylistDatabase members and the db
 * functions on its scope), then the rules they rest on. PlaylistDatabase lives for the whole class,
 * so every test uses names of its own. Creating, renaming, deleting and reopening: PlaylistRestartTest.
 */
@RunWith(RobolectricTestRunner::class)
class DbJobsTest {
    private fun track(id: String) = MediaItem().apply { this.id = id; title = "Song $id" }

    /** Starts db work with a callback and returns what it hands back on the main looper. */
    private fun <T> await(start: ((T) -> Unit) -> Unit): T {
        var result: T? = null
        start { result = it }
        idle(10)
        return result ?: error("no callback")
    }

    private fun create(name: String) = await<PlaylistRecord> { PlaylistDatabase.createPlaylist(name, it) }
    private fun playlists(all: Boolean) = await<ArrayList<PlaylistRecord>> { PlaylistDatabase.loadPlaylists(all, it) }
    private fun named(vararg names: String) = playlists(false).filter { it.name in names }.sortedBy { it.name }
    private fun isFavourite(t: MediaItem) = await<Boolean> { PlaylistDatabase.toggleFavorite(t, it) }
    /**
     * SearchTracks runs in the scope's coroutine context and the call blocks for its result,
     * keeping each suggestion's value.
     */
    private fun suggestions(q: String?) =
        runBlocking { withContext(PlaylistDatabase.scope.coroutineContext) { SearchTracks(q) } }.map { it.value }

    @Test fun addOneTrackToSeveralPlaylistsWithoutDuplicates() {
        val chosen = listOf(create("Add A"), create("Add B"))
        create("Add C")
        // Add C is created but not chosen, so it must stay empty.
        PlaylistDatabase.addTrack(chosen, listOf(track("s1")), null); idle(10)
        // s1 is added again, and it must not appear twice: both chosen playlists end up as s1 then
        // s2.
        PlaylistDatabase.addTrack(chosen, listOf(track("s1"), track("s2")), null); idle(10)
        assertEquals(listOf(listOf("s1", "s2"), listOf("s1", "s2"), listOf()),
            named("Add A", "Add B", "Add C").map { p -> p.tracks.map { it.id } })
    }

    @Test fun favouriteOnAndOff() {
        val song = track("fav")
        // The three answers pin how addTracks and replaceAllTracks change a track's favourite
        // state, as reported by toggleFavorite's callback.
        assertFalse(isFavourite(song))
        PlaylistDatabase.addTracks(listOf(song)) {}; idle(10)
        assertTrue(isFavourite(song))
        PlaylistDatabase.replaceAllTracks(listOf(track("fav"))) {}; idle(10)
        assertFalse(isFavourite(song))
    }

    @Test fun recentlyPlayed() {
        PlaylistDatabase.update(listOf(track("played 1"))) {}
        PlaylistDatabase.update(listOf(track("played 2"))) {}
        // Only this third call's callback is awaited. The playlist it returns is Recently Played,
        // with id -1992.
        val recent = await<PlaylistRecord> { PlaylistDatabase.update(listOf(track("played 1")), it) }
        assertEquals(-1992L to PlaylistDatabase.RECENTLY_PLAYED_PLAYLIST, recent.id to recent.name)
        // "played 1" comes back in front of "played 2" rather than being listed twice. The filter
        // ignores tracks that other tests played.
        assertEquals(listOf("played 1", "played 2"), recent.tracks.map { it.id }.filter { it.startsWith("played") })
    }

    @Test fun searchHistorySavedSuggestedAndCleared() {
        // The searches are hard rock, jazz and hard rock again, and the expected suggestions are
        // jazz then hard rock, with no second entry for the repeat.
        for (q in listOf("hard rock", "jazz", "hard rock")) PlaylistDatabase.scope.launch { RunInTransactionCoroutine(q) }
        assertEquals(listOf("jazz", "hard rock"), suggestions(null))
        // The padded query " rock " still matches "hard rock" and nothing else.
        assertEquals(listOf("hard rock"), suggestions(" rock "))
        PlaylistDatabase.scope.launch { ClearCacheCoroutine() }
        assertEquals(listOf<String>(), suggestions(null))
    }

    /** Settings' "RECOVERY" button; a failed write leaves no transaction open. */
    @Test fun recoverOldPlaylists() {
        // A plain FragmentActivity is enough to host the recovery dialogs.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val backup = File(activity.filesDir, OldPlaylistBackupStore.FILE_NAME)
        fun recover(): String {
            // The recovery action runs on a fresh dialog. The visible, non-empty texts of the
            // latest dialog are then joined with "|".
            RecoverPlaylistsAction(activity).invoke(MaterialDialog(activity)); idle()
            return texts(ShadowDialog.getLatestDialog().window!!.decorView).joinToString("|")
        }
        // With no backup file written yet, the result dialog begins with "Nothing".
        assertTrue(recover().startsWith("Nothing|"))

        val song = """{"id":"o1","title":"Old song","description":"","isAudio":true,"date":1,"sourceUrl":"u","duration":3}"""
        // The backup holds two old playlists: one with a single track and one empty.
        backup.writeText("""[{"name":"Old A","tracks":[$song]},{"name":"Old B","tracks":[]}]""")
        assertTrue(recover().contains("App found 2 old playlists!"))
        assertEquals(listOf(listOf("Old song"), listOf()), named("Old A", "Old B").map { p -> p.tracks.map { it.title } })

        // The first entry has no tracks and the second has no name, and recovery reports "Error".
        backup.writeText("""[{"name":"Old C"},{"tracks":[]}]""")
        assertTrue(recover().startsWith("Error|"))
        // Old C was still stored, and a later create still works.
        assertEquals(listOf("Old C", "Still works"), listOf(named("Old C")[0].name, create("Still works").name))
        // The nameless entry left no playlist with an empty name behind.
        assertFalse(playlists(true).any { it.name.isEmpty() })
    }

    /**
     * Only TextViews that are shown and non-empty count, collected depth-first.
     */
    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.isShown && it.text.isNotEmpty() }?.text?.toString())

    @Test fun userPlaylistsGetDistinctIdsAndOpenByTheirOwn() {
        val made = listOf(create("Id A"), create("Id B"), create("Id C"))
        // User playlists get non-negative ids that are all distinct. Each one is then reopened by
        // its own id and must return its own name.
        assertTrue(made.all { it.id >= 0 })
        assertEquals(3, made.map { it.id }.toSet().size)
        for (p in made) {
            val opened = await<PlaylistRecord> { cb -> PlaylistDatabase.updatePlaylist(p.id) { found, _ -> cb(found) } }
            assertEquals(p.name, opened.name)
        }
    }

    @Test fun defaultPlaylistsCreatedOnceAndHiddenFromTheUserList() {
        create("Mine")
        PlaylistDatabase.addTracksToDownloads(listOf(track("d"))) {}
        PlaylistDatabase.addTracks(listOf(track("f")), null)
        PlaylistDatabase.update(listOf(track("p"))) {}
        // Favourites, Downloads and Recently Played have already been touched before
        // InsertDefaultPlaylists runs, which must still leave exactly one of each.
        PlaylistDatabase.scope.launch { InsertDefaultPlaylists() }
        idle(10)
        val all = playlists(true)
        // The built-in playlists are the only ones with negative ids: -1992 Recently Played, -1991
        // My Favorites and -1990 Downloads.
        assertEquals(listOf(-1992L to "Recently Played", -1991L to "My Favorites", -1990L to "Downloads"),
            all.filter { it.id < 0 }.map { it.id to it.name }.sortedBy { it.first })
        // loadPlaylists(false) returns exactly the playlists with non-negative ids, compared by
        // _id and in the same order.
        assertEquals(all.filter { it.id >= 0 }.map { it._id }, playlists(false).map { it._id })
        assertTrue(all.any { it.name == "Mine" })
    }

    @Test fun removingATrackTakesItFromThatPlaylistOnly() {
        val both = listOf(create("Rm A"), create("Rm B"))
        PlaylistDatabase.addTrack(both, listOf(track("x"), track("y")), null); idle(10)
        // update with a playlist removes the given tracks from that playlist only, and hands back
        // what is left.
        val left = await<PlaylistRecord> { PlaylistDatabase.update(both[0], listOf(track("x")), it) }
        assertEquals(listOf("y"), left.tracks.map { it.id })
        assertEquals(listOf(listOf("y"), listOf("x", "y")), named("Rm A", "Rm B").map { p -> p.tracks.map { it.id } })
    }

    @Test fun aWriteThatThrowsIsUndoneAndLaterWritesStillWork() {
        val store = PlaylistDatabase.getRealm()
        val kept = create("Undo A")
        // Both createAndInit and saveObject fail from inside their blocks. Neither the new Undo B
        // nor the rename to Undo C may be kept.
        assertTrue(runCatching { store.createAndInit(PlaylistRecord::class) { name = "Undo B"; error("fill failed") } }.isFailure)
        assertTrue(runCatching { store.saveObject(kept) { it.name = "Undo C"; error("save failed") } }.isFailure)
        // A create after the two failures must still succeed.
        create("Undo D")
        assertEquals(listOf("Undo A", "Undo D"), named("Undo A", "Undo B", "Undo C", "Undo D").map { it.name })
    }

    @Test fun trackParserLeavesMissingOrNullOptionalFieldsNull() {
        val items = MediaItem.fromJson("""[{"id":"1","title":"A","description":"","isAudio":false,"date":5,
            "thumbUrl":null,"sourceUrl":"u","duration":7}, 3]""")
        assertEquals(1, items.size)
        assertEquals(listOf(null, null, false, 7L), items[0].run { listOf(thumbUrl, mimeType, isAudio, duration) })
    }
}

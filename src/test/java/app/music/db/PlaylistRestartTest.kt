/*
 * Drives the playlist store through create, add, rename and delete, then closes its open store and
 * reads the records back through a new DatabaseProvider. The final checks therefore see what
 * reached storage, not what the callbacks handed back. Creates report through callbacks and the
 * rename and delete run on PlaylistDatabase.scope, so idle(10) must run before each result is
 * read.
 */
package app.music.db

import app.music.idle
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Its own class: it closes the store, which PlaylistDatabase keeps for the rest of the JVM. */
@RunWith(RobolectricTestRunner::class)
class PlaylistRestartTest {
    @Test fun createRenameDeleteAndFindAfterRestart() {
        val made = mutableListOf<PlaylistRecord>()
        PlaylistDatabase.createPlaylist("Road trip") { made += it }
        PlaylistDatabase.createPlaylist("Gym") { made += it }
        idle(10)
        // Destructures the records in callback order, so both creates must have reported within
        // idle(10) or this throws.
        val (trip, gym) = made
        PlaylistDatabase.addTrack(listOf(trip), listOf(MediaItem().apply { id = "t1"; title = "Song" }), null)
        var renamed: PlaylistRecord? = null
        var deleted = false
        PlaylistDatabase.scope.launch { RenamePlaylistCoroutine(trip, "Summer trip") { renamed = it } }
        PlaylistDatabase.scope.launch { DeletePlaylistAndNotify(gym) { deleted = true } }
        idle(10)
        assertEquals("Summer trip", renamed?.name)
        assertEquals(true, deleted)

        PlaylistDatabase.getRealm().realm.close()
        // Only ids of zero or more are kept. One pair is expected, which shows the rename was
        // stored and Gym was removed.
        val stored = DatabaseProvider().findAll(PlaylistRecord::class).filter { it.id >= 0 }
        assertEquals(listOf("Summer trip" to trip.id), stored.map { it.name to it.id })
        assertEquals(listOf("Song"), stored[0].tracks.map { it.title })
    }
}

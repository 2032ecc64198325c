/*
 * Checks the music service's queue rules through a PlaybackViewModel built on the app's connection
 * rather than through the UI. Before each test every source is given a 100,000 ms length and the
 * three-track list is played from a. Tests then send transport controls or commands and read title
 * and state from the connection after settle().
 */
package com.example.android.uamp

import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.music.db.MediaItem
import app.music.idle
import com.example.android.uamp.forapp.PlaybackViewModel
import com.example.android.uamp.forapp.ViewModelInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.IOException

/** The music service's rules, through the app's connection (tracks a, b, c of 100 s, playing a). */
@RunWith(RobolectricTestRunner::class)
class PlaybackServiceTest {
    private lateinit var vm: PlaybackViewModel
    private val controls get() = vm.connection.transportControls
    private val title get() = vm.connection.nowPlaying.value!!.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
    private val state get() = vm.connection.playbackState.value!!.state

    private fun track(id: String) = MediaItem().apply { this.id = id; title = "T$id"; sourceUrl = "http://127.0.0.1/$id.mp3"; duration = 100 }

    /**
     * 100,000 ms of clock is the full length of a track, so the playing track reaches its end.
     */
    private fun trackEnds() { idle(100_000); settle() }

    @Before
    fun playFirst() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100_000, 10) }
        vm = PlaybackViewModel(ViewModelInjector.provideFactory(RuntimeEnvironment.getApplication()).connection)
        settle()
        vm.playFromList(0, listOf(track("a"), track("b"), track("c"))); settle()
    }

    @Test
    fun trackEndFollowsRepeatMode() {
        trackEnds()
        assertEquals("Tb", title)
        controls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ONE); settle()
        trackEnds()
        assertEquals("Tb", title)
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state)
        controls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ALL); settle()
        controls.skipToNext(); settle()
        trackEnds()
        assertEquals("Ta", title)
        controls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE); settle()
        controls.skipToNext(); controls.skipToNext(); settle()
        trackEnds()
        assertEquals("Tc", title)
        assertEquals(PlaybackStateCompat.STATE_STOPPED, state)
    }

    @Test
    fun shuffleSkipsToAnotherTrack() {
        controls.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_ALL); settle()
        // Twenty shuffled skips must each change the title, and across them all three tracks must
        // turn up.
        val seen = (1..20).map {
            val before = title
            controls.skipToNext(); settle()
            assertNotEquals(before, title)
            title
        }
        assertEquals(setOf("Ta", "Tb", "Tc"), seen.toSet())
    }

    @Test
    fun haltStopsAndPlayStartsTheTrackAgain() {
        // Plays 30 s before halting, so the later restart can be told apart by its position below
        // 1,000 ms.
        idle(30_000)
        var result: Int? = null
        vm.connection.mediaController.sendCommand(HALT, null, CommandResultReceiver({ code, _ -> result = code }, null))
        settle()
        // The HALT command reports result code 0 to the receiver.
        assertEquals(0, result)
        assertEquals(PlaybackStateCompat.STATE_STOPPED, state)
        vm.togglePlayPause(); settle()
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state)
        assertEquals("Ta", title)
        assertTrue(vm.connection.playbackState.value!!.position < 1_000)
    }

    @Test
    fun unplayableTrackIsAnErrorAndNextStillPlays() {
        // Registers an IOException for b's data source, so skipping into b puts the state in
        // ERROR; the next skip still plays c.
        ShadowMediaPlayer.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse("http://127.0.0.1/b.mp3")), IOException("gone"))
        controls.skipToNext(); settle()
        assertEquals(PlaybackStateCompat.STATE_ERROR, state)
        controls.skipToNext(); settle()
        assertEquals("Tc", title)
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state)
    }
}

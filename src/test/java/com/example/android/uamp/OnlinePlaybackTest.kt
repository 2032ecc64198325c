/*
 * Plays tracks from the Search tab's trending playlist and checks streaming, the Recently Played
 * and My Favorites playlists, and Up Next ordering. playTrending launches the main screen, records
 * every data source the media player is given in played, and waits for the playlist to load. It
 * then taps a row and calls press(), so each test starts with a track playing.
 */
package com.example.android.uamp

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import app.music.MainActivity
import app.music.ServerRule
import app.music.launchMain
import app.music.playlist2.PlaylistDetailFragment
import app.music.press
import app.music.row
import app.music.storedIds
import app.music.tab
import app.music.tapSheet
import app.music.waitUntil
import com.Musie.Musisimplemusicaudioplayer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Online tracks: the Search tab's trending playlist, from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class OnlinePlaybackTest {
    @get:Rule
    val server = ServerRule()
    private val played = mutableListOf<DataSource>()
    private lateinit var activity: MainActivity
    private lateinit var trending: PlaylistDetailFragment
    private val list: RecyclerView get() = trending.binding!!.recycleView

    /** Opens the Search tab and taps row [position] of its trending playlist (consenting first). */
    private fun playTrending(position: Int) {
        // Every source reports a 200,000 ms length, and each is appended to played so a test can
        // check which URL was actually opened.
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(200_000, 10) }
        activity = launchMain()
        val search: app.music.search.Fragment = activity.tab(R.id.navigation_search)
        // Frames advance only as settle() moves the clock.
        ShadowChoreographer.setPaused(true)
        trending = search.childFragmentManager.findFragmentById(R.id.fragment_container) as PlaylistDetailFragment
        // Waits for at least five rows so the row positions the tests use exist.
        waitUntil { trending.adapter!!.data.size >= 5 }
        list.row(position).performClick(); settle()
        press(); settle()
    }

    @Test
    fun onlineTrackStreamsFromServerAndJoinsRecentlyPlayed() {
        playTrending(0)
        // as the server listed it (its responses are cached process-wide, so maybe from an earlier server)
        val url = trending.adapter!!.data[0].sourceUrl
        // Only the port is left open in the pattern; host, path and file name must match trk01.wav
        // exactly.
        assertTrue(url, url.matches(Regex("http://127\\.0\\.0\\.1:\\d+/media/trk01\\.wav")))
        assertTrue(DataSource.toDataSource(activity, Uri.parse(url)) in played)
        assertEquals("Morning Light", activity.binding.textViewMini.text.toString())
        assertEquals(listOf("trk01"), storedIds("Recently Played"))
    }

    @Test
    fun favouriteToggleInPlayer() {
        playTrending(0)
        val b = activity.openPlayer().binding!!
        assertEquals(R.drawable.ic_heart, b.imageViewFav.icon())
        b.viewFav.performClick(); settle()
        assertEquals(R.drawable.ic_heart_y, b.imageViewFav.icon())
        assertEquals(listOf("trk01"), storedIds("My Favorites"))
        b.viewFav.performClick(); settle()
        assertEquals(R.drawable.ic_heart, b.imageViewFav.icon())
        assertEquals(listOf<String>(), storedIds("My Favorites"))
    }

    @Test
    fun upNextFromTrackSheet() {
        playTrending(0)
        // Opens row 2's more-options sheet, so trk03 is the track added to Up Next.
        list.row(2).findViewById<android.view.View>(R.id.image_view_more)!!.performClick(); settle()
        tapSheet("Add to Up Next"); settle()
        // Up Next places trk03 right after the playing trk01, pushing trk02 to third.
        assertEquals(listOf("trk01", "trk03", "trk02"), PlayQueue.queue.value!!.first.take(3).map { it.id })
        val b = activity.openPlayer().binding!!
        b.imageViewNext.performClick(); settle()
        // Skipping next from trk01 lands on the queue's second entry, which is now the Up Next
        // track.
        assertEquals(PlayQueue.queue.value!!.first[1].title, b.textViewTitle.text.toString())
    }
}

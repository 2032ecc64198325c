/*
 * Shared helpers and UI tests for local playback. showLocalTracks grants media permissions, gives
 * every source a 200,000 ms length, answers MediaStore with three fixed rows and waits for the
 * home list to show them. tapTrack, playLocalTrack and openPlayer build on it, each followed by
 * settle() so posted playback work runs. The tests then click views in the mini player and the
 * player screen, and read back the queue, the connection's playback state and modes, and icon
 * resource ids.
 */
package com.example.android.uamp

import android.Manifest
import android.provider.MediaStore
import android.provider.MediaStore.Audio.Media
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.music.MainActivity
import app.music.idle
import app.music.launchMain
import app.music.row
import app.music.shown
import app.music.player.PlayerFragment
import app.music.waitUntil
import com.Musie.Musisimplemusicaudioplayer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Lets a chain of posts run out over [ms] of clock (idle(ms) moves the clock first and then runs
 * only what is due by then, so a post's own delayed follow-up waits for the next idle).
 */
fun settle(ms: Int = 200) = repeat(ms / 10) { idle(10) }

/** The resource an ImageView was last given. */
fun ImageView.icon() = shadowOf(drawable).createdFromResId

/**
 * Reads the connection's current playback state; the !! makes it throw if no state has been
 * published yet.
 */
fun MainActivity.state() = forAppViewModel.value.connection.playbackState.value!!.state

/**
 * Three audio files of 3:20 in MediaStore (in title order, as the scan asks; no videos), with the
 * media permissions granted; the main screen's home list shows them.
 * (Robolectric's own media provider answers every collection with every row, so it is set aside.)
 */
fun showLocalTracks(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    // Both audio and video read permissions are granted, so the scan is not stopped by a
    // permission check.
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
    // Every media source reports a length of 200,000 ms, so any track plays for 3:20.
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200_000, 10) }
    ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null)
    // Rows carry ids 1 to 3, paths /music/<title>.mp3 and a 200,000 ms duration, which the player
    // shows as 3:20.
    shadowOf(app.contentResolver).setCursor(Media.EXTERNAL_CONTENT_URI, RoboCursor().apply {
        setColumnNames(listOf(Media._ID, Media.TITLE, Media.ARTIST, Media.ALBUM, Media.DATA, Media.DURATION, Media.DATE_ADDED, Media.MIME_TYPE, Media.SIZE))
        setResults(arrayOf("Alpha", "Bravo", "Charlie").mapIndexed { i, t ->
            arrayOf<Any>(i + 1L, t, "Artist", "Album", "/music/$t.mp3", 200_000L, 0L, "audio/mpeg", 1L)
        }.toTypedArray())
    })
    // frames only as the clock is advanced: the spinning covers' frames would otherwise move it on
    ShadowChoreographer.setPaused(true)
    // Returns only once the home list holds all three rows, so tapTrack positions 0 to 2 are
    // valid.
    return launchMain().also { waitUntil { it.shown<app.music.home.Fragment>().adapter!!.data.size == 3 } }
}

/** The user taps the home list's row [position]. */
fun MainActivity.tapTrack(position: Int) {
    // The row is looked up in the home fragment currently shown, through its binding's list.
    shown<app.music.home.Fragment>().binding!!.recycleView.row(position).performClick()
    settle()
}

fun playLocalTrack(position: Int) = showLocalTracks().apply { tapTrack(position) }

/** Taps the mini player; returns the player screen it opens. */
fun MainActivity.openPlayer(): PlayerFragment {
    binding.viewMini.performClick()
    settle()
    // The player screen is found by its fragment tag, which the close tests also check for
    // absence.
    return supportFragmentManager.findFragmentByTag("PlayerTag") as PlayerFragment
}

@RunWith(RobolectricTestRunner::class)
class PlaybackJobsTest {

    @Test
    fun tapLocalTrackPlaysListFromThere() {
        val activity = showLocalTracks()
        // Before any tap the mini player is hidden.
        assertEquals(View.GONE, activity.binding.viewMini.visibility)
        activity.tapTrack(1)
        // Tapping row 1 queues the whole list in order and starts at index 1, not just the tapped
        // track.
        val (queue, index) = PlayQueue.queue.value!!
        assertEquals(listOf("Alpha", "Bravo", "Charlie"), queue.map { it.title })
        assertEquals(1, index)
        assertEquals(PlaybackStateCompat.STATE_PLAYING, activity.state())
        assertEquals(View.VISIBLE, activity.binding.viewMini.visibility)
        assertEquals("Bravo", activity.binding.textViewMini.text.toString())
        assertEquals(R.drawable.ic_mini_pause, activity.binding.imageViewMiniPlayPause.icon())
    }

    @Test
    fun miniPlayerPlayPauseOpenAndClose() {
        val activity = playLocalTrack(0)
        val mini = activity.binding
        // The mini button toggles: a first click while playing pauses and a second resumes, with
        // the icon showing the action the next click takes.
        mini.imageViewMiniPlayPause.performClick(); settle()
        assertEquals(PlaybackStateCompat.STATE_PAUSED, activity.state())
        assertEquals(R.drawable.ic_mini_play, mini.imageViewMiniPlayPause.icon())
        mini.imageViewMiniPlayPause.performClick(); settle()
        assertEquals(PlaybackStateCompat.STATE_PLAYING, activity.state())
        assertEquals(R.drawable.ic_mini_pause, mini.imageViewMiniPlayPause.icon())
        assertEquals("Alpha", activity.openPlayer().binding!!.textViewTitle.text.toString())
        // the player's close slides it away
        activity.openPlayer().binding!!.imageViewClose.performClick(); settle(500)
        assertNull(activity.supportFragmentManager.findFragmentByTag("PlayerTag"))
        // the mini player's close halts playback, then opens the player
        mini.imageViewMiniClose.performClick(); settle(400)
        // After the mini player's close the state is STOPPED and the icon goes back to play.
        assertEquals(PlaybackStateCompat.STATE_STOPPED, activity.state())
        assertEquals(R.drawable.ic_mini_play, mini.imageViewMiniPlayPause.icon())
        assertTrue(activity.supportFragmentManager.findFragmentByTag("PlayerTag") is PlayerFragment)
    }

    @Test
    fun playerShowsTrackAndPosition() {
        val activity = playLocalTrack(1)
        val b = activity.openPlayer().binding!!
        assertEquals("Bravo", b.textViewTitle.text.toString())
        // 200,000 ms is 200 s, shown as 3:20, and the slider's max counts seconds.
        assertEquals("3:20", b.textViewDuration1.text.toString())
        assertEquals(200, b.sliderView.max)
        // Five seconds of clock while playing move the position to 0:05 and the slider to 5.
        idle(5_000)
        assertEquals("0:05", b.textViewDuration0.text.toString())
        assertEquals(5, b.sliderView.progress)
        b.viewPlay.performClick(); settle()
        assertEquals(R.drawable.ic_play, b.imageViewPlay.icon())
        assertEquals(PlaybackStateCompat.STATE_PAUSED, activity.state())
        // While paused, more clock leaves the position at 0:05.
        idle(5_000)
        assertEquals("0:05", b.textViewDuration0.text.toString())
        b.viewPlay.performClick(); settle()
        assertEquals(R.drawable.ic_pause, b.imageViewPlay.icon())
        assertEquals(PlaybackStateCompat.STATE_PLAYING, activity.state())
    }

    @Test
    fun playerSkipsAndSeeks() {
        val activity = playLocalTrack(1)
        val b = activity.openPlayer().binding!!
        b.imageViewNext.performClick(); settle()
        assertEquals("Charlie", b.textViewTitle.text.toString())
        // the last track has no next without repeat
        b.imageViewNext.performClick(); settle()
        assertEquals("Charlie", b.textViewTitle.text.toString())
        b.imageViewBack.performClick(); settle()
        // Two backs from Charlie step through Bravo to Alpha.
        b.imageViewBack.performClick(); settle()
        assertEquals("Alpha", b.textViewTitle.text.toString())
        // the first track has no previous: it starts again
        b.imageViewBack.performClick(); settle()
        assertEquals("Alpha", b.textViewTitle.text.toString())
        // dragging the bar to 1:00 seeks there on release
        val seek = shadowOf(b.sliderView).onSeekBarChangeListener
        seek.onStartTrackingTouch(b.sliderView)
        seek.onProgressChanged(b.sliderView, 60, true)
        seek.onStopTrackingTouch(b.sliderView); settle()
        assertEquals("1:00", b.textViewDuration0.text.toString())
        assertEquals(60, b.sliderView.progress)
    }

    @Test
    fun shuffleAndRepeatModes() {
        val activity = playLocalTrack(0)
        val b = activity.openPlayer().binding!!
        val connection = activity.forAppViewModel.value.connection
        assertEquals(R.drawable.ic_shuffle, b.imageViewShuffle.icon())
        b.viewShuffle.performClick(); settle()
        assertEquals(PlaybackStateCompat.SHUFFLE_MODE_ALL, connection.shuffleMode.value)
        assertEquals(R.drawable.ic_shuffle_y, b.imageViewShuffle.icon())
        // Shuffle flips between ALL and NONE on each click.
        b.viewShuffle.performClick(); settle()
        assertEquals(PlaybackStateCompat.SHUFFLE_MODE_NONE, connection.shuffleMode.value)
        assertEquals(R.drawable.ic_shuffle, b.imageViewShuffle.icon())
        assertEquals(R.drawable.ic_repeat, b.imageViewRp.icon())
        // Each click moves the repeat mode from none to all, then to one, then back to none, with
        // a matching icon.
        for ((mode, icon) in listOf(
            PlaybackStateCompat.REPEAT_MODE_ALL to R.drawable.ic_repeat_all,
            PlaybackStateCompat.REPEAT_MODE_ONE to R.drawable.ic_repeat_one,
            PlaybackStateCompat.REPEAT_MODE_NONE to R.drawable.ic_repeat,
        )) {
            b.viewRp.performClick(); settle()
            assertEquals(mode, connection.repeatMode.value)
            assertEquals(icon, b.imageViewRp.icon())
        }
    }

    @Test
    fun queueListHighlightsCurrentTrack() {
        val activity = playLocalTrack(1)
        val b = activity.openPlayer().binding!!
        // The play-next button toggles the queue list's visibility.
        b.viewPlayNext.performClick(); settle()
        assertEquals(View.VISIBLE, b.recycleView.visibility)
        val colours = (0..2).map {
            b.recycleView.row(it).findViewById<TextView>(R.id.text_view_1)!!.currentTextColor
        }
        val highlight = activity.getColor(R.color.itemTextHighLight)
        val normal = activity.getColor(R.color.itemTextNormal)
        // Only row 1, the playing Bravo, takes the highlight colour.
        assertEquals(listOf(normal, highlight, normal), colours)
        b.viewPlayNext.performClick(); settle()
        assertEquals(View.GONE, b.recycleView.visibility)
    }
}

/*
 * Sets the player's sleep timer through its dialogs and checks it under Robolectric: setTimer
 * opens the picker, sets zero hours and the given minutes and confirms, and idle moves the clock,
 * so the countdown label, the pause at expiry and the cancel offered by a running timer's button
 * can be checked in turn.
 */
package com.example.android.uamp

import android.support.v4.media.session.PlaybackStateCompat
import android.widget.TimePicker
import app.music.idle
import app.music.player.PlayerFragment
import com.Musie.Musisimplemusicaudioplayer.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Own class: the sleep timer (TimerManager) is process-wide. */
@RunWith(RobolectricTestRunner::class)
class SleepTimerTest {
    private fun confirm() = (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

    /** Taps the timer, picks 0:[minutes] and confirms. */
    private fun PlayerFragment.setTimer(minutes: Int) {
        binding!!.viewTimer.performClick(); settle()
        ShadowDialog.getLatestDialog().findViewById<TimePicker>(R.id.datetimeTimePicker)!!.apply { hour = 0; minute = minutes }
        confirm(); settle()
    }

    @Test
    fun timerCountsDownAndPausesPlaybackOrIsCancelled() {
        val activity = playLocalTrack(0)
        val player = activity.openPlayer()
        val text = player.binding!!.textViewTimer
        player.setTimer(2)
        // One second into a two-minute timer, the label reads 01:5x.
        idle(1_000)
        assertTrue(text.text.matches(Regex("01:5\\d")))
        assertEquals(PlaybackStateCompat.STATE_PLAYING, activity.state())
        // 1 s plus 119 s is the full 120 s, so the timer has run out.
        idle(119_000); settle()
        assertEquals(PlaybackStateCompat.STATE_PAUSED, activity.state())
        assertEquals("", text.text.toString())

        player.binding!!.viewPlay.performClick(); settle()
        player.setTimer(1)
        // a running timer's button offers to cancel it
        player.binding!!.viewTimer.performClick(); settle()
        confirm(); settle()
        assertEquals("", text.text.toString())
        // 61 s would outlast the cancelled one-minute timer, so playback still running shows the
        // cancel took effect.
        idle(61_000); settle()
        assertEquals(PlaybackStateCompat.STATE_PLAYING, activity.state())
    }
}

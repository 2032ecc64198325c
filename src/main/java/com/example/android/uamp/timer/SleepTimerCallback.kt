/*
 * Keeps its state in TimerManager, so only one sleep timer runs at a time.
 */
package com.example.android.uamp.timer

import android.os.CountDownTimer
import com.afollestad.materialdialogs.MaterialDialog
import com.example.android.uamp.NowPlayingSupervisor
import java.util.Calendar

/**
 * Starts the sleep timer for the hours and minutes picked (e.g. 00:30 is half an hour), replacing a
 * running one. It counts down in TimerManager.timeLeft and pauses playback when it ends.
 */
object SleepTimerCallback : (MaterialDialog, Calendar) -> Unit {
    override fun invoke(dialog: MaterialDialog, time: Calendar) {
        // Only hour and minute count. For example, 01:15 gives (1*60 + 15) * 60000 = 4500000 ms,
        // and 00:00 gives 0.
        val millis = (time[Calendar.HOUR_OF_DAY] * 60L + time[Calendar.MINUTE]) * 60_000
        // Cancelling first keeps an older timer from pausing playback later.
        TimerManager.countDownTimer?.cancel()
        TimerManager.countDownTimer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                TimerManager.timeLeft.value = millisUntilFinished
            }

            override fun onFinish() {
                TimerManager.countDownTimer = null
                TimerManager.timeLeft.value = 0L
                // Every step is null-safe, so with no view model set or no connected browser the
                // timer ends without pausing.
                NowPlayingSupervisor.viewModel?.connection?.current()?.transportControls?.pause()
            }
        }.start()
    }
}

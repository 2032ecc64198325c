/*
 * Cancels the timer from a dialog action: the time left shown drops to zero, and the running
 * countdown is stopped and cleared.
 */
package app.music.player

import com.afollestad.materialdialogs.MaterialDialog
import com.example.android.uamp.timer.TimerManager

class TimerCancelListener : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        TimerManager.timeLeft.postValue(0L)
        TimerManager.countDownTimer?.cancel()
        TimerManager.countDownTimer = null
    }
}

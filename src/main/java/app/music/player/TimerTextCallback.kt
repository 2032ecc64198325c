package app.music.player

import com.google.android.thecore.formatDuration

class TimerTextCallback(private val player: PlayerFragment) : Function1<Long, Unit> {

    override fun invoke(millis: Long) {

        player.run {

            // Blank when millis is 0 or less, or when TimerManager.countDownTimer is null. For
            // example, 90500 ms passes 90.
            if (millis > 0 && com.example.android.uamp.timer.TimerManager.countDownTimer != null) {

                binding?.textViewTimer?.text = formatDuration(millis / 1000)

            } else {

                binding?.textViewTimer?.text = ""

            }

        }

    }

}

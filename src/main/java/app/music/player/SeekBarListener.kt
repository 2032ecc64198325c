/*
 * Links the player's seek bar to playback using two Ref holders passed in by the creator. During a
 * drag they hold the chosen position and a flag that a touch is in progress, and releasing the bar
 * sends a single seek.
 */
package app.music.player

import android.widget.SeekBar

import kotlin.jvm.internal.Ref

class SeekBarListener(private val progress: Ref.LongRef, private val tracking: Ref.BooleanRef, private val player: PlayerFragment) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, value: Int, fromUser: Boolean) {

        if (fromUser) {

            // The bar counts in seconds and the position is stored in milliseconds, so a value of
            // 42 stores 42000. Only user moves update the target.
            progress.element = value.toLong() * 1000

        }

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

        tracking.element = true

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

        tracking.element = false

        player.run {

            viewModel.connection.run {

                // The seek is sent once on release, not while dragging, and only when current() is
                // non-null.
                current()?.let { transportControls.seekTo(progress.element) }

            }

        }

    }

}

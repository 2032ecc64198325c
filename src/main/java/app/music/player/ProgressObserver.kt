/*
 * Writes each playback position as elapsed m:ss and moves the seek bar in whole seconds, unless
 * isSeeking says the user is dragging it.
 */
package app.music.player

import kotlin.jvm.internal.Ref

class ProgressObserver(
    private val player: PlayerFragment,
    private val isSeeking: Ref.BooleanRef,
) : Function1<Long, Unit> {
    override fun invoke(time: Long) {
        // Truncates to whole seconds: 125900 ms gives 125, shown as 2:05.
        val seconds = (time / 1000).toInt()
        player.binding?.textViewDuration0?.text =
            String.format("%d:%02d", seconds / 60, seconds % 60)
        if (!isSeeking.element) {
            player.binding?.sliderView?.progress = seconds
        }
    }
}

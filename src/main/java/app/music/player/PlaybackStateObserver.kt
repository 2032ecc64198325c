/*
 * Maps each playback state to the play button's icon. Playing or buffering shows pause and starts
 * the cover spin after 200 ms; any other state shows play and stops the spin at once. Only the
 * pair's first element is read.
 */
package app.music.player

import android.support.v4.media.session.PlaybackStateCompat
import com.Musie.Musisimplemusicaudioplayer.R

class PlaybackStateObserver(private val player: PlayerFragment) :
    Function1<Pair<PlaybackStateCompat, *>, Unit> {
    override fun invoke(state: Pair<PlaybackStateCompat, *>) {
        player.binding?.imageViewPlay?.apply {
            setImageResource(
                when (state.first.state) {
                    PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.STATE_BUFFERING -> {
                        player.handler.run {
                            // Dropping everything queued on this handler first keeps repeated
                            // playing updates from stacking several delayed starts.
                            removeCallbacksAndMessages(null)
                            postDelayed({ player.startThumbAnimation() }, 200)
                        }
                        R.drawable.ic_pause
                    }

                    else -> {
                        player.binding?.imageViewThumb?.clearAnimation()
                        R.drawable.ic_play
                    }
                },
            )
        }
    }
}

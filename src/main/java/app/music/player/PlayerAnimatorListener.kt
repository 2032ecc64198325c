package app.music.player

import android.animation.Animator

class PlayerAnimatorListener(private val player: PlayerFragment) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}


    /**
     * Cancel and end both call dismissAllowingStateLoss(), so an interrupted animation leaves the
     * same state as a finished one.
     */
    override fun onAnimationCancel(animation: Animator) {

        player.run {
            dismissAllowingStateLoss()
        }

    }

    override fun onAnimationEnd(animation: Animator) {

        player.run {
            dismissAllowingStateLoss()
        }

    }

}

/*
 * Opens PlayerFragment as a dialog under the tag PlayerTag.
 */
package app.music.player

import androidx.fragment.app.FragmentManager

object PlayerLauncher {

    fun show(fragmentManager: FragmentManager) {

        PlayerFragment().let { fragment ->

            try {

                // A new fragment is built on every call, but it is shown only when no fragment
                // tagged PlayerTag exists. Any exception is printed and not rethrown.
                if (null == fragmentManager.findFragmentByTag("PlayerTag")) {
                    fragment.show(
                        fragmentManager, "PlayerTag")
                }

            } catch (t: Throwable) { t.printStackTrace() }

        }

    }

}

/** PlayerFragment.show(fm): opens the player through [PlayerLauncher]. */
fun PlayerFragment.Companion.show(fragmentManager: FragmentManager) = PlayerLauncher.show(fragmentManager)

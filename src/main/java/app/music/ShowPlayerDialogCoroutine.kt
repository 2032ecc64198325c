/*
 * Opens the player fragment through the activity's support fragment manager.
 */
package app.music

import app.music.player.PlayerFragment
import app.music.player.show

suspend fun ShowPlayerDialogCoroutine(activity: MainActivity) {
    PlayerFragment.show(activity.supportFragmentManager)
}

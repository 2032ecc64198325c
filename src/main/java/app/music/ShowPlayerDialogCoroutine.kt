package app.music

import app.music.player.PlayerLauncher

/**
 * Opens the player on the activity's fragment manager without suspending.
 */
suspend fun ShowPlayerDialogCoroutine(activity: MainActivity) {
    PlayerLauncher.show(activity.supportFragmentManager)
}

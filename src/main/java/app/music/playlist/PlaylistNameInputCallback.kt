/*
 * Creates a playlist with the name typed into the input dialog, then reloads the fragment's
 * playlists through FragmentReloadCallback.
 */
package app.music.playlist

import app.music.db.PlaylistDatabase

internal class PlaylistNameInputCallback(val fragment: Fragment) :
    (com.afollestad.materialdialogs.MaterialDialog, CharSequence) -> Unit {
    override fun invoke(dialog: com.afollestad.materialdialogs.MaterialDialog, text: CharSequence) {
        // Blank names, including whitespace-only ones, are dropped and nothing is created.
        if (!text.isBlank()) {
            val fragmentReloadCallback = FragmentReloadCallback(fragment)
            PlaylistDatabase.createPlaylist(
                text.toString(),
                fragmentReloadCallback
            )
        }
    }
}

/*
 * Runs once a playlist has been created from a fetched response. It stores the response's tracks
 * in that playlist, dismisses the progress display and shows a Done dialog whose OK button
 * navigates back.
 */
package app.music.playlist

import app.music.db.PlaylistDatabase
import app.music.db.PlaylistRecord

internal class PlaylistCreatedCallback(
    val response: PlaylistResponse,
    val fragment: GetPlaylistFragment
) : (PlaylistRecord?) -> Unit {

    override fun invoke(record: PlaylistRecord?) {

        // A null record skips adding tracks, but progress is still dismissed and the Done dialog
        // still appears.
        record?.let {
            // reverse items in response
            val replaceItems = response.items.toMutableList()
            /**
             * The reversal works on a copy, so response.items keeps its order; for example, items
             * A, B, C are added as C, B, A.
             */
            replaceItems.reverse()

            PlaylistDatabase.addTracksToPlaylist(
                replaceItems,
                it,
                EmptyTrackCallback
            )
        }

        fragment.progressHud?.dismiss()

        com.google.android.thecore.ContextChecker.activityIfAlive(fragment)?.let { ctx ->
            val dialog = com.afollestad.materialdialogs.MaterialDialog(ctx)

            dialog.title(text = "Done")
            dialog.message(
                text =
                "New playlist\'s been created with name: \"${response.title}\"\nPlease go to your playlists and enjoy it!"
            )
            dialog.positiveButton(
                android.R.string.ok,
                null,
                NavigateBackCallback(fragment),
            )
            dialog.cancelable(false)
            dialog.show()
        }
    }
}

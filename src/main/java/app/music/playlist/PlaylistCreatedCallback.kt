package app.music.playlist

import app.music.db.PlaylistDatabase
import app.music.db.PlaylistRecord

internal class PlaylistCreatedCallback(
    val response: PlaylistResponse,
    val fragment: GetPlaylistFragment
) : (PlaylistRecord?) -> Unit {

    override fun invoke(p1: PlaylistRecord?) {

        // With a null record no tracks are added, yet the progress HUD is still dismissed and the
        // dialog below still shows.
        p1?.let {
            // reverse items in response
            val replaceItems = response.items.toMutableList()
            // This reverses a copy, so response.items keeps its original order.
            replaceItems.reverse()

            PlaylistDatabase.addTracksToPlaylist(
                replaceItems,
                it,
                EmptyTrackCallback
            )
        }

        fragment.progressHud?.a()

        // When no context is returned, the dialog is skipped.
        com.google.android.thecore.b0.b(fragment)?.let { ctx ->
            val dialog = com.afollestad.materialdialogs.g(ctx)

            com.afollestad.materialdialogs.g.g(dialog, "Done")
            com.afollestad.materialdialogs.g.c(
                dialog,
                "New playlist\'s been created with name: \"${response.title}\"\nPlease go to your playlists and enjoy it!"
            )
            com.afollestad.materialdialogs.g.e(
                dialog,
                android.R.string.ok,
                null,
                NavigateBackCallback(fragment),
                2
            )
            dialog.a(false)
            dialog.show()
        }
    }
}

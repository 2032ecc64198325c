package app.music.playlist

import app.music.db.PlaylistDatabase

class PlaylistResponseHandler(val fragment: GetPlaylistFragment): com.google.android.api3.f0 {

    override fun a(sender: com.google.android.api3.m0, result: Any) {
        // The cast throws ClassCastException if the result is not a PlaylistResponse.
        val response = result as PlaylistResponse
        val callback = PlaylistCreatedCallback(response, fragment)
        // The playlist takes the response title; PlaylistCreatedCallback adds the tracks
        // afterwards.
        PlaylistDatabase.createPlaylist(response.title, callback)
    }

    /**
     * Every exception gets the same not-found dialog, whatever its cause.
     */
    override fun b(sender: com.google.android.api3.m0, ex: Exception) {

        fragment.progressHud?.a()

        com.google.android.thecore.b0.b(fragment)?.let { ctx ->
            val dialog = com.afollestad.materialdialogs.g(ctx)
            com.afollestad.materialdialogs.g.g(dialog, "Not found")
            com.afollestad.materialdialogs.g.c(
                dialog,
                "It doesn\'t seem to be a valid playlist link!\nPlease try check it"
            )
            com.afollestad.materialdialogs.g.e(dialog, android.R.string.ok, null, null, 6)
            dialog.show()
        }
    }
}

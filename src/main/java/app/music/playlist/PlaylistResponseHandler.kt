/*
 * Receives the outcome of a playlist request. On success it creates a local playlist named after
 * the response title, and PlaylistCreatedCallback then adds the tracks. On failure it dismisses
 * the progress display and shows a not-found dialog.
 */
package app.music.playlist

import app.music.db.PlaylistDatabase

class PlaylistResponseHandler(val fragment: GetPlaylistFragment): com.google.android.api3.ResponseListener<Any> {

    override fun onResponse(sender: com.google.android.api3.RequestSender, result: Any) {
        // The cast expects the request to yield a PlaylistResponse; any other result type throws
        // ClassCastException.
        val response = result as PlaylistResponse
        val callback = PlaylistCreatedCallback(response, fragment)
        PlaylistDatabase.createPlaylist(response.title, callback)
    }

    override fun onError(sender: com.google.android.api3.RequestSender, ex: Exception) {

        fragment.progressHud?.dismiss()

        com.google.android.thecore.ContextChecker.activityIfAlive(fragment)?.let { ctx ->
            val dialog = com.afollestad.materialdialogs.MaterialDialog(ctx)
            dialog.title(text = "Not found")
            dialog.message(
                text =
                "It doesn\'t seem to be a valid playlist link!\nPlease try check it"
            )
            dialog.positiveButton(android.R.string.ok, null, null)
            dialog.show()
        }
    }
}

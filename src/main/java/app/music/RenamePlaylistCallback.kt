/*
 * MaterialDialog input callback that chains two database calls: createPlaylist under the typed
 * name, then addTracksToPlaylist with this one track.
 */
package app.music

import android.content.Context
import app.music.db.MediaItem
import app.music.db.PlaylistDatabase
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Input callback of "Create your first playlist": creates the playlist under the typed name and
 * adds the track to it.
 */
class RenamePlaylistCallback(private val item: MediaItem, context: Context) :
    (MaterialDialog, CharSequence) -> Unit {
    override fun invoke(dialog: MaterialDialog, name: CharSequence) {
        // The add runs in createPlaylist's callback, so it receives the new playlist. Its own
        // result is dropped through IgnoreResultFunction.
        PlaylistDatabase.createPlaylist(name.toString()) { playlist ->
            PlaylistDatabase.addTracksToPlaylist(listOf(item), playlist, IgnoreResultFunction)
        }
    }
}

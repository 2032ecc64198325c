/*
 * Installs a neutral-button action on a dialog that is already built. That action opens a second
 * dialog, which asks for a name and passes it to PlaylistDatabase.createPlaylist with a
 * SaveWithContextAction for the same track and context.
 */
package app.music

import android.content.Context
import app.music.db.MediaItem
import app.music.db.PlaylistDatabase
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input

/**
 * onShow of the add-to-playlist list: its "New Playlist" button asks for a name, creates that
 * playlist and then reopens the list (SaveWithContextAction), so the new playlist can be ticked.
 */
class CreatePlaylistDialog(private val context: Context, private val item: MediaItem) :
    (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.neutralButton(click = RunNeutralCallback {
            MaterialDialog(context).show {
                title(text = "New Playlist")
                // allowEmpty = false keeps OK disabled while the field is empty, so createPlaylist
                // never gets an empty name.
                input(hint = "Enter a name", allowEmpty = false) { _, name ->
                    PlaylistDatabase.createPlaylist(name.toString(), SaveWithContextAction(item, context))
                }
                positiveButton(android.R.string.ok)
                negativeButton(android.R.string.cancel)
            }
        })
    }
}

/*
 * Picks the playlists a media item should be added to, and is called with the current playlists as
 * a function value. A null or empty list leads to a text-input dialog for a first playlist name,
 * handed to RenamePlaylistCallback once OK is pressed. Otherwise a multi-choice list of playlist
 * names is shown, with SelectedTracksCallback receiving the selection and CreatePlaylistDialog
 * attached when it shows.
 */
package app.music

import android.content.Context
import app.music.db.MediaItem
import app.music.db.PlaylistRecord
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.list.listItemsMultiChoice

class AddToPlaylistDialog(private val mediaItem: MediaItem, private val context: Context) :
    (List<PlaylistRecord>?)->Unit {

    override fun invoke(playlists: List<PlaylistRecord>?) {
        val item = mediaItem
        val dialogContext = context
        // Null and empty are treated alike, and the early return keeps the picker from opening as
        // well.
        if (playlists == null || playlists.isEmpty()) {
            val dialog = MaterialDialog(dialogContext).apply {
                title(text = "Create your first playlist")
                input(
                    prefill = null,
                    hint = "Enter a name",
                    allowEmpty = false,
                    waitForPositiveButton = true,
                    callback = RenamePlaylistCallback(item, dialogContext)
                )
                positiveButton(text = null, click = null, res = android.R.string.ok)
                negativeButton(text = null, click = null, res = android.R.string.cancel)
            }
            dialog.show()
            return
        }
        // Labels keep the order of playlists, so a selected index maps straight back to its
        // PlaylistRecord.
        val labels = playlists.mapIndexed { _, record -> record.name }
        // Playlists that already contain the item start selected and cannot be toggled
        val selectedIndices = playlists.mapIndexedNotNull { index, record ->
            if (record.tracks.indexOf(item) >= 0) index else null
        }
        val pickerDialog = MaterialDialog(dialogContext).apply {
            title(text = "Select where to add")
            listItemsMultiChoice(
                items = labels,
                disabledIndices = selectedIndices.toIntArray(),
                initialSelection = selectedIndices.toIntArray(),
                selection = SelectedTracksCallback(item, playlists)
            )
            positiveButton(text = null, click = null, res = android.R.string.ok)
            negativeButton(text = null, click = null, res = android.R.string.cancel)
            // No click handler is set on the neutral button here.
            onShow(CreatePlaylistDialog(dialogContext, item))
            neutralButton(text = "New Playlist")
        }
        pickerDialog.show()
    }
}

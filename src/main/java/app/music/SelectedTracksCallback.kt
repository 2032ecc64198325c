/*
 * Turns a multi-choice dialog selection into playlist records by index and adds the single track
 * to each one, discarding the result.
 */
package app.music

import app.music.db.PlaylistDatabase
import app.music.db.PlaylistRecord
import app.music.db.MediaItem
import com.afollestad.materialdialogs.MaterialDialog

class SelectedTracksCallback(val track: MediaItem, val items: List<PlaylistRecord>) :
    (MaterialDialog, IntArray, List<CharSequence>) -> Unit {

    override fun invoke(dialog: MaterialDialog, indices: IntArray, labels: List<CharSequence>) {
        // Indices index straight into items, so the dialog's choices must be listed in the same
        // order as items.
        PlaylistDatabase.addTrack(indices.map { items.get(it) }, listOf(track), NoOpAction)
    }
}

/*
 * When the dialog fires, writes the track to the given playlist and reports code 102 to the
 * optional callback.
 */
package app.music

import app.music.db.PlaylistDatabase
import app.music.db.PlaylistRecord
import app.music.db.MediaItem
import com.afollestad.materialdialogs.MaterialDialog

class TrackActionCallback(
    val track: MediaItem,
    val item: PlaylistRecord?,
    val onDone: ((Int) -> Unit)?
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        // Requires item to be non-null; a null playlist throws at this point.
        PlaylistDatabase.update(item!!, listOf(track), Code102Callback(onDone))
    }
}

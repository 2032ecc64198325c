/*
 * Builds and shows the track action sheet once favourite status is known. Up Next, Add to
 * Playlists and Save always appear, followed by exactly one delete-or-favourite entry.
 * SongMenuClickListener handles clicks on every entry.
 */
package app.music

import androidx.fragment.app.FragmentActivity
import app.music.db.PlaylistRecord
import app.music.db.MediaItem
import com.Musie.Musisimplemusicaudioplayer.R
import com.cocosw.bottomsheet.BottomSheet
import com.example.android.uamp.forapp.PlaybackViewModel
import com.google.android.thecore.ResourceUtils

class TrackBottomSheetBuilder(
    val context: FragmentActivity,
    val item: PlaylistRecord?,
    val viewModel: PlaybackViewModel,
    val track: MediaItem,
    val dialogContext: FragmentActivity,
    val onDone: ((Int) -> Unit)?
) : (Boolean) -> Unit {
    override fun invoke(isFav: Boolean) {
        BottomSheet.Builder(context, R.style.BottomSheet_StyleDialog).apply {
            title("What would you like to do?")
            sheet(R.id.action_up_next, ResourceUtils.getDrawable(R.drawable.ic_up_next)!!, "Add to Up Next")
            sheet(R.id.action_add_to_pl, ResourceUtils.getDrawable(R.drawable.ic_add)!!, "Add to Playlists")
            // Downloads the track and adds it to the Downloads playlist.
            sheet(R.id.action_save, ResourceUtils.getDrawable(R.drawable.ic_save)!!, "Save")
            // A playlist context takes priority: it offers delete from that playlist even for
            // favourites. Without one, isFav chooses between Delete from Favorite and Add to
            // Favorite.
            if (item != null) {
                sheet(R.id.action_delete, ResourceUtils.getDrawable(R.drawable.ic_trash)!!, "Delete from \"${item.name}\"")
            } else if (isFav) {
                sheet(R.id.action_delete_from_fav, ResourceUtils.getDrawable(R.drawable.ic_trash)!!, "Delete from Favorite")
            } else {
                sheet(R.id.action_add_to_fav, ResourceUtils.getDrawable(R.drawable.ic_heart)!!, "Add to Favorite")
            }
            // Passes along the playlist, view model, track, dialog context and callback that the
            // sheet was built with.
            listener(SongMenuClickListener(context, item, viewModel, track, dialogContext, onDone))
        }.show()
    }
}

/*
 * Dispatches a song's menu choice by matching the which code against menu item ids, covering
 * playback, playlist, download and delete actions. Up-next and add-to-favorites run at once.
 * Add-to-playlist and save are wrapped in a block given to InterstitialManager.show. Delete first
 * asks for confirmation in a MaterialDialog and runs TrackActionCallback from its positive button.
 * Save, delete and remove-from-favorites hand onDone along for their results, and an unmatched
 * code does nothing.
 */
package app.music

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.music.db.MediaItem
import app.music.db.PlaylistDatabase
import app.music.db.PlaylistRecord
import com.Musie.Musisimplemusicaudioplayer.R
import com.afollestad.materialdialogs.MaterialDialog
import com.example.android.uamp.forapp.PlaybackViewModel
import com.example.android.uamp.PlayQueue

class SongMenuClickListener(private val context: FragmentActivity,
                            private val deleteTarget:PlaylistRecord?,
                            private val mediaPlayerViewModel: PlaybackViewModel,
                            private val song: MediaItem,
                            private val dialogContext:FragmentActivity,
                           private val onDone:((Int)->Unit)? = null): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(which){
            R.id.action_up_next->{
                val items = ArrayList(listOf(song))
                val connection = mediaPlayerViewModel.connection
                // When connection.current() is null the choice is dropped without any feedback.
                if (connection.current() != null) {
                    val controls = connection.transportControls
                    // The items are put into PlayQueue.handOff before the controls call, so they are already
                    // there when the up-next request is handled.
                    PlayQueue.handOff.put("mediaId", items)
                    controls.playFromMediaId("mediaId", Bundle().apply {
                        putBoolean("BUNDLE_KEY_IS_UP_NEXT", true)
                    })
                }
            }
            R.id.action_add_to_pl->{
                com.google.android.ad.interstitial.InterstitialManager.show(context) {
                    PlaylistDatabase.loadPlaylists(false, AddToPlaylistDialog(song, context))
                }
            }
            R.id.action_add_to_fav->{
                // The outcome is ignored here, so onDone is never called for this action.
                PlaylistDatabase.addTracks(listOf(song),IgnoreResultFunction)
            }
            R.id.action_save->{
                com.google.android.ad.interstitial.InterstitialManager.show(context) { DownloadTrackCoroutine(song,dialogContext,onDone) }
            }
            // context hosts the confirmation dialog, while dialogContext is passed only to the
            // save path.
            R.id.action_delete->{     MaterialDialog(
                    context).show {
                title(text = "DELETE")
                message(text = "Are you sure to delete \"${song.title}\"?")
                positiveButton(text = "DELETE",click = TrackActionCallback(song,deleteTarget,onDone))
                negativeButton(android.R.string.cancel)
            }
            }
            // Removal from favorites goes through replaceAllTracks with just this song, and
            // Code101Callback receives onDone.
            R.id.action_delete_from_fav->{
                PlaylistDatabase.replaceAllTracks(
                        listOf(song), Code101Callback(onDone)
                )
            }
        }
    }
}

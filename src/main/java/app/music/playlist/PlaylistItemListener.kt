/*
 * Reacts to user input on the playlist list. A tap opens that playlist's detail screen, a tap on
 * an item's child view opens a rename/delete bottom sheet, and swipe-to-refresh asks the fragment
 * to reload playlists. Both click paths require the adapter to be a PlaylistAdapter, because the
 * cast throws otherwise.
 */
package app.music.playlist

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.Musie.Musisimplemusicaudioplayer.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cocosw.bottomsheet.BottomSheet
import com.google.android.thecore.ContextChecker
import com.google.android.thecore.ResourceUtils

class PlaylistItemListener(private val fragment: Fragment) :
    com.chad.library.adapter.base.listener.OnItemClickListener,
    com.chad.library.adapter.base.listener.OnItemChildClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    // Shows the rename / delete sheet for a playlist
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // If the checker yields no activity, the sheet is not built.
        val activity = ContextChecker.activityIfAlive(fragment) ?: return
        val playlistAdapter = adapter as PlaylistAdapter
        val item = playlistAdapter.data[position]
        val builder = BottomSheet.Builder(activity, R.style.BottomSheet_StyleDialog).apply {
            title(
                "\"${item.name}\""
            )
            // RenameDeleteDialogListener branches on sheet ids 0 and 1: 0 renames, and any other
            // id deletes.
            sheet(0, ResourceUtils.getDrawable(R.drawable.ic_edit)!!, "Rename")
            sheet(1, ResourceUtils.getDrawable(R.drawable.ic_trash)!!, "Delete")
            // The listener keeps the tapped item and its position as they are now, so later list
            // changes do not update them.
            listener(
                RenameDeleteDialogListener(
                    activity,
                    item,
                    adapter,
                    position
                )
            )
        }
        builder.show()
    }

    // Opens the playlist detail screen
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val playlistAdapter = adapter as PlaylistAdapter
        val playlistRecord = playlistAdapter.data[position]
        fragment.findNavController().navigate(
            R.id.action_to_detail,
            Bundle().apply {
                // The record's id and name fill the same keys that PlaylistActionClickListener
                // uses for its built-in entries.
                putLong("id", playlistRecord.id)
                putString("theTitle", playlistRecord.name)
            }
        )
    }

    override fun onRefresh() {
        fragment.refreshPlaylists()
    }
}

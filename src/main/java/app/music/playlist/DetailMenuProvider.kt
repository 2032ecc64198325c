/*
 * Adds the playlist detail options menu and turns its four sort choices into database updates.
 * Each choice reads the fragment's current playlistId and passes it to
 * PlaylistDatabase.updatePlaylist, together with a sorter object built around the fragment. The
 * host's menu callbacks drive both menu creation and item handling.
 */
package app.music.playlist

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import app.music.db.PlaylistDatabase
import com.Musie.Musisimplemusicaudioplayer.R

class DetailMenuProvider(private val fragment: DetailFragment) : MenuProvider {


    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.option_menu_for_playlist_detail, menu)
    }

    override fun onPrepareMenu(menu: Menu) {}

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning true marks the item as handled; any other id returns false so that other menu
        // providers or the host can handle it.
        return when (menuItem.itemId) {
            R.id.sort_by_title_decrease -> {
                // The id is read at click time, so the sort targets whichever playlist the
                // fragment is showing at that moment.
                val playlistId = fragment.playlistId
                val callback = DetailListTitleDescSorter(fragment)
                PlaylistDatabase.updatePlaylist(playlistId, callback)
                true
            }

            R.id.sort_by_title_increase -> {
                val playlistId = fragment.playlistId
                val callback = DetailListTitleSorter(fragment)
                PlaylistDatabase.updatePlaylist(playlistId, callback)
                true
            }

            R.id.sort_by_date_added_oldest -> {
                val playlistId = fragment.playlistId
                val callback = DetailListDateAscSorter(fragment)
                PlaylistDatabase.updatePlaylist(playlistId, callback)
                true
            }

            R.id.sort_by_date_added_newest -> {
                val playlistId = fragment.playlistId
                val callback = DetailListDateSorter(fragment)
                PlaylistDatabase.updatePlaylist(playlistId, callback)
                true
            }

            else -> false
        }
    }

    override fun onMenuClosed(menu: Menu) {}

}

/*
 * Reloads the fragment's playlists once an operation finishes, whatever record it is given.
 */
package app.music.playlist

import app.music.db.PlaylistRecord

internal class FragmentReloadCallback(val fragment: Fragment) : (PlaylistRecord?) -> Unit {

    override fun invoke(record: PlaylistRecord?) {
        fragment.refreshPlaylists()
    }
}

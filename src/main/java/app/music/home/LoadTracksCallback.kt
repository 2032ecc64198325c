/*
 * Success callback for a media load. It replaces the fragment's adapter contents with the loaded
 * items and stops the refresh spinner.
 */
package app.music.home

import com.google.android.localMedia.AlbumGroup
import com.google.android.localMedia.ArtistGroup
import com.google.android.localMedia.FolderGroup
import com.google.android.localMedia.MediaItem

class LoadTracksCallback(private val fragment: Fragment) : (
    (
    ArrayList<MediaItem>, ArrayList<MediaItem>, ArrayList<AlbumGroup>, ArrayList<ArtistGroup>, ArrayList<FolderGroup>)
    -> Unit
) {
    override fun invoke(
        audios: ArrayList<MediaItem>,
        videos: ArrayList<MediaItem>,
        albums: ArrayList<AlbumGroup>,
        artists: ArrayList<ArtistGroup>,
        folders: ArrayList<FolderGroup>
    ) {
        // Only audios and videos feed the list, with videos passed first. The groups are not read.
        fragment.adapter?.setList(
            (videos + audios).toMutableList()
        )
        // Runs whether or not an adapter exists, so every successful load stops the spinner while
        // a binding is present.
        fragment.binding?.swipeRefreshLayout?.isRefreshing = false
    }
}

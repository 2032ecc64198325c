/*
 * Handles the boolean outcome of a favorite toggle for one track. Either branch writes a one-item
 * list to PlaylistDatabase, and the callback on that write rebinds the row at position.
 */
package app.music.search

import app.music.db.MediaItem
import app.music.db.PlaylistDatabase

class FavoriteToggleCallback(
    private val item: MediaItem,
    private val adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
    private val position: Int
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        val list = listOf(item)
        if (success) {
            PlaylistDatabase.replaceAllTracks(list, NotifyItemChangedOnSuccess(adapter, position))
        } else {
            PlaylistDatabase.addTracks(list, NotifyItemChangedOnFailure(adapter, position))
        }
    }
}

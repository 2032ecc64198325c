package app.music.playlist

import app.music.db.MediaItem
import app.music.db.PlaylistDatabase

internal class SelectionToggleHandler(
    val track: MediaItem,
    val adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
    val position: Int
) : (Boolean) -> Unit {

    /**
     * Each branch passes a one-item list and a different adapter callback, both bound to the same
     * position.
     */
    override fun invoke(checked: Boolean) {

        if (checked) {
            val callback = ItemChangedCallback(adapter, position)
            PlaylistDatabase.replaceAllTracks(listOf(track), callback)
        } else {
            val callback = ItemRefreshCallback(adapter, position)
            PlaylistDatabase.addTracks(listOf(track), callback)
        }
    }
}

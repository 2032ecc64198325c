package app.music.playlist

import app.music.db.MediaItem
import app.music.db.PlaylistRecord

class DetailDataUpdater(private val fragment: DetailFragment) :
    Function2<PlaylistRecord, List<*>, Unit> {

    /** Stores the loaded playlist, shows its items and stops the refresh indicator. */
    override fun invoke(record: PlaylistRecord, items: List<*>) {
        fragment.playlist = record
        val adapter = fragment.adapter
        @Suppress("UNCHECKED_CAST") val data = items as List<MediaItem>
        // A null adapter or binding skips that step; the playlist record is stored either way.
        adapter?.setList(data)
        val binding = fragment.binding
        // Cleared after the data is handed over, even when there is no adapter.
        binding?.swipeRefreshLayout?.isRefreshing = false
    }
}

package app.music.db

import app.music.db.PlaylistRecord as Playlist

class InitPlaylist(private val id: Long, private val name: String) : (Playlist) -> Unit {
    override fun invoke(pl: Playlist) {
        pl.id = id
        pl.name = name
        // Creation time in milliseconds since the epoch, taken on each invoke.
        pl.date = System.currentTimeMillis()
    }
}

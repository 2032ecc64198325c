package app.music.db

class InitPlaylist(private val id: Long, private val name: String) : (PlaylistRecord) -> Unit {
    override fun invoke(pl: PlaylistRecord) {
        pl.id = id
        pl.name = name
        // Creation time in milliseconds since the epoch, taken on each invoke.
        pl.date = System.currentTimeMillis()
    }
}

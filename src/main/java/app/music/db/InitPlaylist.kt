/*
 * Sets a playlist's id and name to the stored values and its date to the current epoch
 * milliseconds.
 */
package app.music.db

class InitPlaylist(private val id: Long, private val name: String) : (PlaylistRecord) -> Unit {
    override fun invoke(playlist: PlaylistRecord) {
        playlist.id = id
        playlist.name = name
        playlist.date = System.currentTimeMillis()
    }
}

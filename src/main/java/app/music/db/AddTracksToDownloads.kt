/*
 * Adds the tracks to the playlist with id -1990 and name Downloads, obtained from
 * getOrCreatePlaylist.
 */
package app.music.db

fun AddTracksToDownloads(tracks: List<MediaItem>, callback: (PlaylistRecord) -> Unit) {
    val playlist = PlaylistDatabase.getOrCreatePlaylist(-1990L, "Downloads")
    PlaylistDatabase.addTracksToPlaylist(tracks, playlist, callback)
}

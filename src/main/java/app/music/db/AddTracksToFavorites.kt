/*
 * Adds the tracks to the playlist with id -1991 and name My Favorites, obtained from
 * getOrCreatePlaylist.
 */
package app.music.db

fun AddTracksToFavorites(tracks: List<MediaItem>, callback: (PlaylistRecord) -> Unit) {
    val playlist = PlaylistDatabase.getOrCreatePlaylist(-1991L, "My Favorites")
    PlaylistDatabase.addTracksToPlaylist(tracks, playlist, callback)
}

package app.music.db

import app.music.db.MediaItem as Track
import app.music.db.PlaylistRecord as Playlist

fun AddTracksToFavorites(tracks: List<Track>, callback: (Playlist) -> Unit) {
    // -1991 is the My Favorites id shared with InsertDefaultPlaylists.
    val playlist = PlaylistDatabase.getOrCreatePlaylist(-1991L, "My Favorites")
    PlaylistDatabase.addTracksToPlaylist(tracks, playlist, callback)
}

package app.music.db

import app.music.db.MediaItem as Track
import app.music.db.PlaylistRecord as Playlist

fun AddTracksToDownloads(tracks: List<Track>, callback: (Playlist) -> Unit) {
    // -1990 is the Downloads id that InsertDefaultPlaylists also creates.
    val playlist = PlaylistDatabase.getOrCreatePlaylist(-1990L, "Downloads")
    PlaylistDatabase.addTracksToPlaylist(tracks, playlist, callback)
}

/*
 * Adds tracks to the Recently Played playlist, which is found or created under id -1992 first.
 */
package app.music.db

fun AddToRecentlyPlayed(mediaItemRecordList: List<MediaItem>, playlistInterface: (PlaylistRecord) -> Unit) {
    var playlistToUpdate = PlaylistDatabase.getOrCreatePlaylist(-1992, PlaylistDatabase.RECENTLY_PLAYED_PLAYLIST)
    PlaylistDatabase.addTracksToPlaylist(mediaItemRecordList, playlistToUpdate, playlistInterface)
}

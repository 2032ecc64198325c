/*
 * Calls getOrCreatePlaylist for three fixed negative ids, which LoadPlaylists leaves out unless
 * includeDefaults is true.
 */
package app.music.db

fun InsertDefaultPlaylists() {
    PlaylistDatabase.getRealm()
    PlaylistDatabase.getOrCreatePlaylist(-1991L, "My Favorites")
    PlaylistDatabase.getOrCreatePlaylist(-1990L, "Downloads")
    PlaylistDatabase.getOrCreatePlaylist(-1992L, "Recently Played")
}

package app.music.db

import io.realm.r2

/**
 * Tracks are handled first, because after deleteFromRealm the playlist object can no longer be
 * read.
 */
val ClearAndDeleteAction: r2.(Playlist) -> Unit = { playlist ->
    playlist.tracks.u()
    playlist.deleteFromRealm()
}

/*
 * Deletes a playlist's tracks first, then the playlist, using the Realm receiver.
 */
package app.music.db

import io.realm.Realm

val ClearAndDeleteAction: Realm.(PlaylistRecord) -> Unit = { playlist ->
    playlist.tracks.deleteAllFromRealm()
    playlist.deleteFromRealm()
}

/*
 * Takes a playlist record and does nothing; it serves as a completion callback where no follow-up
 * is needed.
 */
package app.music.playlist

import app.music.db.PlaylistRecord

object EmptyTrackCallback : (PlaylistRecord) -> Unit {
    override fun invoke(record: PlaylistRecord) {}
}

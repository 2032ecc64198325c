/*
 * A playlist-result callback that drops the result, for callers that need none.
 */
package app.music

import app.music.db.PlaylistRecord

object IgnoreResultFunction : (PlaylistRecord) -> Unit {
    override fun invoke(playlist: PlaylistRecord) {
    }
}

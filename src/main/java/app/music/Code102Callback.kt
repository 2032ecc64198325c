/*
 * Reports code 102 to the optional callback and ignores the playlist it receives.
 */
package app.music

import app.music.db.PlaylistRecord

class Code102Callback(val callback: ((Int) -> Unit)?) : (PlaylistRecord) -> Unit {
    override fun invoke(playlist: PlaylistRecord) {
        callback?.invoke(102)
    }
}

/*
 * Takes a nullable exception as the outcome and first dismisses any progress HUD. With no
 * exception it adds the song to downloads and reports 101; otherwise it reports -1.
 */
package app.music

import app.music.db.MediaItem
import app.music.db.PlaylistDatabase

class SaveCompletionHandler(
                            private val song:MediaItem,
                            private val onResult: ((Int) -> Unit)? = null):(Exception?)->Unit {
    override fun invoke(e: Exception?) {
        MediaItemHelper.progressHud?.run{
            dismiss()
        }
        if ( e == null) {
            PlaylistDatabase.addTracksToDownloads(
                    listOf(
                            song
                    )) {
                // 101 is sent only from the downloads insert's completion block, after the insert
                // reports back.
                onResult?.invoke(101)
            }
        } else {
            onResult?.invoke(-1)
        }
    }

}

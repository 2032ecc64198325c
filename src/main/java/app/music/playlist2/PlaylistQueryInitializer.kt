package app.music.playlist2

import androidx.room.t0
import com.google.android.play.core.assetpacks.r1

class PlaylistQueryInitializer(
    private val playlistId: String,
) : (t0) -> Unit {
    /**
     * Applies the playlist id to each query it is given.
     */
    override fun invoke(query: t0) {
        r1.L(query, playlistId)
    }
}

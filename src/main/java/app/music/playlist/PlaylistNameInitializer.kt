package app.music.playlist

import androidx.room.t0
import com.google.android.play.core.assetpacks.r1

/**
 * Holds only the name, so every invoke applies that same name to its target.
 */
class PlaylistNameInitializer(private val name: String) : Function1<t0, kotlin.Unit> {

    override fun invoke(target: t0) {
        r1.L(target, name)
    }
}

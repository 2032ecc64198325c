/*
 * Restores playlists from the old backup when the dialog confirms. Each backup entry is parsed and
 * written to the Realm database as a PlaylistRecord, and then a dialog reports the count. A null
 * backup shows a "Nothing" dialog. Any throwable from reading or writing shows an error dialog
 * with its message.
 */
package app.music.settings

import androidx.fragment.app.FragmentActivity
import app.music.db.OldPlaylistBackupStore
import app.music.db.ParsePlaylistJson
import app.music.db.PlaylistDatabase
import app.music.db.PlaylistRecord
import com.afollestad.materialdialogs.MaterialDialog
import kotlin.jvm.internal.Ref

class RecoverPlaylistsAction(
    val activity: FragmentActivity
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        try {
            val playlists = OldPlaylistBackupStore.readBackup()
            // apply returns its non-null receiver, so the elvis branch runs only when readBackup
            // returns null.
            playlists?.apply {
                // The same counter, starting at 0, goes to every ParsePlaylistJson call, and the
                // success message shows whatever value it holds after the loop.
                val ref = Ref.IntRef().apply { element = 0 }
                for (i in 0 until size()) {
                    PlaylistDatabase.getRealm().createAndInit(PlaylistRecord::class, ParsePlaylistJson(get(i), ref))
                }
                MaterialDialog(activity).apply {
                    title(text = "Recovery completed")
                    val text: String = "App found ${ref.element} old playlists! Please go to your PLAYLISTS and check them!\nThanks"
                    message(text = text)
                }.positiveButton(android.R.string.ok).show()
            } ?: MaterialDialog(activity).apply {
                title(text = "Nothing")
                message(text = "You have no old playlists! Don't waste your time\nEnjoy your music!")
            }.positiveButton(android.R.string.ok).show()
        } catch (throwable: Throwable) {
            MaterialDialog(activity).apply {
                title(text = "Error")
                val detail: String = "Detail: ${throwable.localizedMessage}"
                message(text = detail)
            }.positiveButton(android.R.string.ok).show()
        }
    }
}

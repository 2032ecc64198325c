/*
 * Deletes the playlist and its tracks through saveObject, then posts the optional action to the
 * main looper 1 ms later.
 */
package app.music.db

import android.os.Handler
import android.os.Looper

fun DeletePlaylistAndNotify(playlist: PlaylistRecord, action: (() -> Unit)?) {
    PlaylistDatabase.getRealm().saveObject(playlist, ClearAndDeleteAction)
    Handler(Looper.getMainLooper()).postDelayed(CallbackRunnable(action, 1), 1L)
}

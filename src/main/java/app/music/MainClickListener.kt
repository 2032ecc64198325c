/*
 * Handles main-screen clicks by action code. Code 0 halts the connected playback service and then
 * opens the player dialog after a short delay. Code 1 toggles play and pause. Any other code
 * prepares and shows an interstitial, whose completion block opens the player dialog.
 */
package app.music

import android.os.Handler
import android.os.Looper
import android.view.View
import com.example.android.uamp.CommandResultReceiver
import com.example.android.uamp.forapp.IgnoreCommandResult
import com.google.android.ad.interstitial.InterstitialManager

class MainClickListener(val activity: MainActivity, val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Asks the playback service to halt, if it is connected
                val connection = activity.forAppViewModel.value.connection
                if (connection.current() != null) {
                    if (connection.mediaBrowser.isConnected) {
                        connection.mediaController.sendCommand(
                            "HALT", null,
                            CommandResultReceiver(IgnoreCommandResult, Handler())
                        )
                    }
                }
                // Opens the player dialog on the main thread 300 ms later, whether or not the halt
                // command could be sent.
                Handler(Looper.getMainLooper()).postDelayed({
                    activity.showPlayerDialog()
                }, 300)
            }

            1 -> {
                activity.forAppViewModel.value.togglePlayPause()
            }

            else -> {
                InterstitialManager.prepare(activity)
                InterstitialManager.show(activity) {
                    ShowPlayerDialogCoroutine(activity)
                }
            }
        }
    }

}

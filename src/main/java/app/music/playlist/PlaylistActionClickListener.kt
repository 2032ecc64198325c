/*
 * Handles taps on the playlist screen's fixed action entries. The action number given at
 * construction picks one of four behaviors: a name-input dialog for a new playlist, two
 * navigations to the detail screen with fixed ids and titles, or a navigation to a different
 * destination.
 */
package app.music.playlist

import android.os.Bundle
import android.text.InputType
import android.view.View
import com.Musie.Musisimplemusicaudioplayer.R
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input

class PlaylistActionClickListener(
    private val fragment: Fragment,
    private val action: Int
) : View.OnClickListener {


    override fun onClick(view: View?) {
        when (action) {
            // New playlist: ask for a name
            0 -> {
                MaterialDialog(fragment.requireContext()).show {
                    title(text = "NEW PLAYLISTS")
                    input(hint = "Enter a name", inputType = InputType.TYPE_CLASS_TEXT, callback = PlaylistNameInputCallback(fragment))
                    // The dialog cannot be dismissed by back or an outside tap, so it closes only
                    // through OK or Cancel.
                    cancelable(false)
                    positiveButton(android.R.string.ok)
                    negativeButton(android.R.string.cancel)
                }
            }

            // Built-in favorites playlist
            1 -> {
                fragment.findNavController().navigate(
                    R.id.action_to_detail,
                    Bundle().apply {
                        // Uses the same "id" and "theTitle" keys that
                        // PlaylistItemListener.onItemClick sends, with a fixed negative id in
                        // place of a PlaylistRecord id.
                        putLong("id", -1991)
                        putString("theTitle", "My Favorites")
                    }
                )
            }

            // Built-in recently played playlist
            2 -> {
                fragment.findNavController().navigate(
                    R.id.action_to_detail,
                    Bundle().apply {
                        putLong("id", -1992)
                        putString("theTitle", "Recent Played")
                    }
                )
            }

            else -> {
                // Any action value other than 0, 1 or 2 lands here and navigates with no
                // arguments.
                fragment.findNavController().navigate(R.id.action_to_get, null, null)
            }
        }
    }
}

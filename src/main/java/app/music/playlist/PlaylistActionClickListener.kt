package app.music.playlist

import android.os.Bundle
import android.view.View
import com.Musie.Musisimplemusicaudioplayer.R
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.internal.consent_sdk.m1

class PlaylistActionClickListener(
    private val fragment: Fragment,
    private val action: Int
) : View.OnClickListener {


    override fun onClick(view: View?) {
        val fragment = fragment
        // Any action other than 0, 1 or 2 takes the else branch.
        when (action) {
            // New playlist: ask for a name
            0 -> {
                MaterialDialog(fragment.requireContext()).show {
                    title(text = "NEW PLAYLISTS")
                    m1.R(this, "Enter a name", null, 1, PlaylistNameInputCallback(fragment), 238)
                    a(false)
                    positiveButton(android.R.string.ok)
                    negativeButton(android.R.string.cancel)
                }
            }

            // Built-in favorites playlist
            1 -> {
                kotlin.reflect.full.f.q(fragment).l(
                    R.id.action_to_detail,
                    null,
                    Bundle().apply {
                        // A fixed id paired with its title, sent under the same keys as stored
                        // playlists.
                        putLong("id", -1991)
                        putString("theTitle", "My Favorites")
                    }
                )
            }

            // Built-in recently played playlist
            2 -> {
                kotlin.reflect.full.f.q(fragment).l(
                    R.id.action_to_detail,
                    null,
                    Bundle().apply {
                        putLong("id", -1992)
                        putString("theTitle", "Recent Played")
                    }
                )
            }

            else -> {
                kotlin.reflect.full.f.q(fragment).l(R.id.action_to_get, null, null)
            }
        }
    }
}

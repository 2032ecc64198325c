/*
 * Leaves the get-playlist screen when the dialog's button is pressed, by navigating up one step.
 */
package app.music.playlist

import androidx.navigation.fragment.findNavController

internal class NavigateBackCallback(val fragment: GetPlaylistFragment) :
    (com.afollestad.materialdialogs.MaterialDialog) -> Unit {
    override fun invoke(dialog: com.afollestad.materialdialogs.MaterialDialog) {
        fragment.findNavController().navigateUp()
    }
}

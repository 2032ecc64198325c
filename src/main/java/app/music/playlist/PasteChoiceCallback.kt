/*
 * Writes the link the user picked in the paste-choice dialog into the input field, replacing any
 * text already there.
 */
package app.music.playlist

import app.music.databinding.FragmentGetPlaylistBinding

internal class PasteChoiceCallback(val fragment: GetPlaylistFragment) :
    (com.afollestad.materialdialogs.MaterialDialog, Int, CharSequence) -> Unit {
    override fun invoke(dialog: com.afollestad.materialdialogs.MaterialDialog, index: Int, text: CharSequence) {

        val binding = fragment.binding as FragmentGetPlaylistBinding
        binding.textInputEditText.setText(text)
    }
}

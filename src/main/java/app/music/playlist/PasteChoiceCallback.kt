package app.music.playlist

import app.music.databinding.FragmentGetPlaylistBinding

internal class PasteChoiceCallback(val fragment: GetPlaylistFragment) :
    (com.afollestad.materialdialogs.MaterialDialog, Int, CharSequence) -> Unit {
    override fun invoke(p1: com.afollestad.materialdialogs.MaterialDialog, p2: Int, p3: CharSequence) {

        val binding = fragment.binding as FragmentGetPlaylistBinding
        // The chosen item's text replaces the field; the dialog and index are ignored.
        binding.textInputEditText.setText(p3)
    }
}

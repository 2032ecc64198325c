/*
 * Starts a playlist fetch when the keyboard's Done action fires on the link field and the field
 * holds text.
 */
package app.music.playlist

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.music.databinding.FragmentGetPlaylistBinding

internal class EditorActionHandler(val fragment: GetPlaylistFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        var handled = false
        val binding = fragment.binding as FragmentGetPlaylistBinding
        val text = binding.textInputEditText.text

        // Any other action or an empty field returns false, so the editor's default handling still
        // runs.
        if (actionId == EditorInfo.IME_ACTION_DONE && text != null && text.isNotEmpty()) {
            fragment.showProgress()
            fragment.fetchPlaylist(text.toString())
            handled = true
        }

        return handled
    }
}

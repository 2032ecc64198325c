/*
 * Handles the clicks on the get-playlist screen, and action picks the behaviour. Action 0 pastes
 * from the clipboard, 1 fetches the playlist named in the input field, 2 toggles the first tip,
 * and any other value toggles the second tip. When pasting, links are pulled out through
 * GetPlaylistFragment.extractLinks. One link fills the field directly, while several open a dialog
 * whose choice PasteChoiceCallback writes into the field.
 */
package app.music.playlist

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.music.databinding.FragmentGetPlaylistBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems

internal class GetPlaylistClickListener(
    val fragment: GetPlaylistFragment,
    val action: Int
) :  View.OnClickListener {

    override fun onClick(view: View?) {

        when (action) {
            0 -> {
                val clipboard =
                    fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                val clipData = clipboard.primaryClip

                // Only the first clip item is read; an empty or missing clip leaves the field as
                // it is.
                if (clipData != null && clipData.itemCount > 0) {
                    // A clip with no text, such as an image or a content link, leaves it untouched too.
                    if (clipData.getItemAt(0).text == null) return
                    val text = clipData.getItemAt(0).text.toString()
                    val results = GetPlaylistFragment.extractLinks(text)

                    // Exactly one link found: it replaces whatever the field held.
                    if (results.size == 1) {
                        val binding = fragment.binding as FragmentGetPlaylistBinding
                        binding.textInputEditText.setText(results.first())

                    } else if (results.size > 1) {
                        // Several links found: the user must pick one, because cancelable is false
                        // and the dialog can't be dismissed without a choice.
                        val dialog = MaterialDialog(fragment.requireActivity())
                        dialog.title(text = "Choose what to paste")

                        dialog.listItems(null,
                            results,
                            selection =
                            PasteChoiceCallback(fragment)
                        )
                        dialog.cancelable(false)
                        dialog.show()

                    } else {
                        // No links found: the whole clipboard text goes into the field unchanged.
                        val binding = fragment.binding as FragmentGetPlaylistBinding
                        binding.textInputEditText.setText(text)
                    }
                }
            }

            1 -> {

                val binding = fragment.binding as FragmentGetPlaylistBinding
                val text = binding.textInputEditText.text

                // Only an empty field is ignored; text made of spaces alone still starts a fetch.
                if (text != null && text.isNotEmpty()) {
                    fragment.showProgress()
                    fragment.fetchPlaylist(text.toString())
                }
            }

            2 -> {

                val binding = fragment.binding as FragmentGetPlaylistBinding
                val tipView1 = binding.tipView1

                // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE; a visible
                // tip becomes GONE.
                tipView1.visibility = if (binding.tipView1.visibility != View.VISIBLE)
                    View.VISIBLE else View.GONE
            }

            else -> {

                val binding = fragment.binding as FragmentGetPlaylistBinding
                val tipView2 = binding.tipView2

                tipView2.visibility = if (binding.tipView2.visibility != View.VISIBLE)
                    View.VISIBLE else View.GONE

                // The scroll is posted so it runs after the layout caused by the visibility
                // change, letting it reach the newly shown tip.
                binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
            }
        }
    }
}

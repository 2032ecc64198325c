/*
 * Takes text the user types or pastes, picks the first link from it and asks the playlist API for
 * that link. extractLinks finds the candidate links, and loadFromLink accepts only one with an
 * http-style scheme and a host. It keeps one request and one progress HUD at a time, cancelling
 * and dismissing the previous pair before a new one starts. PlaylistResponseHandler then gets the
 * answer. Any failure while parsing or checking the link shows a "valid link" dialog instead.
 */
package app.music.playlist

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.music.databinding.FragmentGetPlaylistBinding
import com.google.android.api3.ApiJson
import com.supporter.BaseBindingFragment
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

class GetPlaylistFragment : BaseBindingFragment<FragmentGetPlaylistBinding>() {

    companion object {

        private const val WHOLE_MATCH_GROUP = 0

        /**
         * Returns every whole match in the order found, so the list is empty when the text holds
         * no link.
         */
        @JvmStatic
        fun extractLinks(text: String): ArrayList<String> {

            // Finds web links, with or without a scheme
            val pattern: Pattern = Pattern.compile(
                "((([a-zA-Z]*:\\/\\/|www\\.|xn--){1}([\\w_-]+(?:(?:\\.[\\w_-]+)+))([\\w.,@?^=%&:\\/~+#-]*[\\w@?^=%&\\/~+#-])?)|(([\\w_-]{2,200}(?:(?:\\.[\\w_-]+)*))((\\.[\\w_-]+\\/([\\w.,@?^=%&:\\/~+#-]*[\\w@?^=%&\\/~+#-])?)|(\\.([a-z0-9A-Z]+)))))(?!(((ttp|tp|ttps):\\/\\/)|(ww\\.)|(n--)))",
                Pattern.MULTILINE
            )
            // trimIndent removes the common leading indentation and blank first and last lines
            // before matching.
            val matcher: Matcher = pattern.matcher(text.trimIndent())
            val results: ArrayList<String> = ArrayList()
            while (matcher.find()) {
                matcher.group(WHOLE_MATCH_GROUP)
                    ?.let { matchedString -> results.add(element = matchedString) }
            }
            return results
        }
    }

    /**
     * One Worker per fragment, shared by every request this fragment sends.
     */
    val worker: Worker = Worker()

    var progressHud: com.kaopiz.kprogresshud.KProgressHUD? = null

    /**
     * The request in flight, kept so that a new fetch can cancel it first.
     */
    var pendingRequest: com.google.android.api3.RequestSender? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.run {
            textFieldLayout.setEndIconOnClickListener(
                GetPlaylistClickListener(this@GetPlaylistFragment, 0)
            )
            textInputEditText.setOnEditorActionListener(
                EditorActionHandler(this@GetPlaylistFragment)
            )
            buttonGet.setOnClickListener(
                GetPlaylistClickListener(this@GetPlaylistFragment, 1)
            )
            tipButton1.setOnClickListener(
                GetPlaylistClickListener(this@GetPlaylistFragment, 2)
            )
            tipButton2.setOnClickListener(
                GetPlaylistClickListener(this@GetPlaylistFragment, 3)
            )
        }
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    fun hideKeyboard() {
        val imm = requireActivity().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        val focusedView =
            activity?.currentFocus
        val windowToken = focusedView?.windowToken
        // The keyboard is hidden only while the input method reports it is taking text, and the
        // token is null when nothing has focus.
        if (imm.isAcceptingText) {
            imm.hideSoftInputFromWindow(
                windowToken, 0
            )
        }
    }

    /**
     * Called right before fetchPlaylist. The progress HUD itself is shown by fetchPlaylist, so
     * here the keyboard is only put away.
     */
    fun showProgress() {
        hideKeyboard()
    }

    /** What the link handlers call, after showProgress. */
    fun fetchPlaylist(link: String) = loadFromLink(link)

    fun loadFromLink(link: String) {
        try {
            // Only the first link found is used. No link at all, a link with no host, or a scheme
            // not starting with "http" in any letter case ends in the catch. For example, a scheme
            // of "HTTPS" with a host passes, while "ftp" is rejected.
            val url = Uri.parse(extractLinks(link).firstOrNull()?.trim()).run {
                if (host.isNullOrBlank() || scheme?.startsWith("http", true) != true) throw Exception()
                else this
            }

            // Cancelling and dismissing before creating the new pair keeps a single live request
            // and HUD at a time.
            pendingRequest?.cancel()
            progressHud?.dismiss()
            // Progress dialog that cannot be cancelled by the user
            progressHud = com.kaopiz.kprogresshud.KProgressHUD(activity).apply {
                setStyle(com.kaopiz.kprogresshud.KProgressHUD.Style.ANNULAR_DETERMINATE)
                setLabel("Loading")
                setCancellable(false)
                setAnimationSpeed(1)
                setMaxProgress(100)
                setDimAmount(0.5f)
                show()
            }
            // The checked URL is wrapped in PlaylistNameInitializer as the request params, and the
            // response is sent to PlaylistResponseHandler for this fragment.
            pendingRequest = com.google.android.api3.RequestSender(
                worker,
                ApiJson.params(PlaylistNameInitializer(url.toString())),
                null, false
            ).apply {
                send(PlaylistResponseHandler(this@GetPlaylistFragment))
            }
        } catch (e: Exception) {
            // Any exception thrown while parsing, checking or sending ends here with the same
            // message.
            val dialog = com.afollestad.materialdialogs.MaterialDialog(requireActivity())
            dialog.title(text = "Nothing to do")
            dialog.message(text = "Please enter a valid link!")
            dialog.positiveButton(android.R.string.ok, null, null)
            dialog.show()
        }
    }
}

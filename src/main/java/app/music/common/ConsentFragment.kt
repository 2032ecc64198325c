/*
 * Holds work until the user has consented, for fragments that extend this class. The work runs in
 * lifecycleScope, so it is tied to the fragment's lifecycle. ConsentGate.obtain may call a block
 * that shows a dialog with no way to cancel it and suspends until Continue is pressed, then opens
 * a progress HUD. The caller's work runs only when obtain returns true, and the HUD is closed
 * afterwards.
 */
package app.music.common

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.ad.ConsentGate
import com.kaopiz.kprogresshud.KProgressHUD
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

open class ConsentFragment : Fragment() {

    /** Runs [onConsent] once the user has consented, with a progress HUD shown until it finishes. */
    fun runWithConsent(onConsent: suspend () -> Unit) {
        lifecycleScope.launch {
            var loading: KProgressHUD? = null
            val hasUserConsent = ConsentGate.obtain(requireActivity()) {
                // Resumes only with true from Continue; no path here resumes with false.
                suspendCancellableCoroutine<Boolean> {
                    val consentDialog = MaterialDialog(requireActivity()).apply {
                        title(text = "EU user consent policy")
                        message(text = "According General Data Protection Regulation, app needs user consent to work properly")
                        cancelable(false)
                        positiveButton(text = "Continue", click = { _ ->
                            it.resume(true)
                            Toast.makeText(requireContext(), "LOADING... Please wait", Toast.LENGTH_LONG).show()
                        })
                    }
                    consentDialog.show()
                    // Without this, cancelling the coroutine, for example when the lifecycle ends,
                    // would leave the dialog on screen.
                    it.invokeOnCancellation { consentDialog.dismiss() }
                }
                // loading is set only inside this block, so it stays null when obtain never runs
                // the block, and the finally step then does nothing.
                loading = KProgressHUD.create(activity)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("Please wait")
                    .setCancellable(false)
                    .setAnimationSpeed(1)
                    .setMaxProgress(100)
                    .setDimAmount(0.5f)
                    .show()
                true
            }
            try {
                if (hasUserConsent)
                    onConsent()
            } finally {
                // The HUD is dismissed only after onConsent has finished.
                // It is also dismissed when onConsent throws or the coroutine is cancelled.
                loading?.dismiss()
            }
        }
    }
}

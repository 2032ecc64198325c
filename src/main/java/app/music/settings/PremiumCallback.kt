/*
 * Callback for the purchase screen: false does nothing, and true shows a dialog that closes the
 * screen.
 */
package app.music.settings

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.thecore.ContextChecker

/**
 * Once premium is owned, the purchase screen has done its job: it says so and closes on OK.
 */
class PremiumCallback(private val activity: PActivity) : (Boolean) -> Unit {
    override fun invoke(isPremium: Boolean) {
        if (!isPremium) return
        // With no live activity nothing is shown and the screen stays open.
        ContextChecker.ifAlive(activity)?.let { MaterialDialog(it) }?.show {
            title(text = "Enjoy")
            message(text = "You're Premium user now!")
            cancelable(false)
            // The dialog is not cancelable, so OK is the only way to dismiss it, and that also
            // finishes the activity.
            positiveButton(res = android.R.string.ok) { activity.finish() }
        }
    }
}

/*
 * Observes the play queue and shows a rating dialog on new queues. The boolean under KEY_ANSWERED
 * in the "rating" preferences stops all later prompts once either button has been pressed.
 */
package app.music

import android.content.Context
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.thecore.ContextChecker
import com.google.android.thecore.UrlLauncher
import kotlin.jvm.internal.Ref

/**
 * Watches the play queue and, when a new queue appears, asks the user to rate the app until they
 * rate it or decline. [skipReplay] is true when the queue already had a value before observing:
 * that value is handed over again on observe and is not a new queue.
 */
class RatingPromptHandler(val activity: MainActivity, private val skipReplay: Ref.BooleanRef) :
    Observer<Pair<List<*>?, *>?> {

    override fun onChanged(value: Pair<List<*>?, *>?) {
        // The first call after observe, while the flag is set, is swallowed and the flag is
        // cleared, so only later values can prompt.
        if (skipReplay.element) {
            skipReplay.element = false
            return
        }
        // A null pair, a null list or an empty list is not a queue and prompts nothing.
        if (value?.first.isNullOrEmpty()) return
        val preferences = activity.getSharedPreferences("rating", Context.MODE_PRIVATE)
        if (preferences.getBoolean(KEY_ANSWERED, false)) return
        ContextChecker.ifAlive(activity)?.let {
            // The dialog stays cancelable. Closing it by back or an outside tap writes no answer,
            // so the next new queue asks again.
            MaterialDialog(it).show {
                title(text = "Enjoying the music?")
                message(text = "Please take a moment to rate the app. Thanks for your support!")
                positiveButton(text = "Rate now", click = RunOkCallback {
                    // apply() writes in the background; the in-memory value changes at once, so
                    // the next check already sees it.
                    preferences.edit().putBoolean(KEY_ANSWERED, true).apply()
                    UrlLauncher.openStorePage(it, it.packageName)
                })
                negativeButton(text = "No, thanks", click = RunCancelCallback {
                    preferences.edit().putBoolean(KEY_ANSWERED, true).apply()
                })
            }
        }
    }

    private companion object {
        const val KEY_ANSWERED = "answered"
    }
}

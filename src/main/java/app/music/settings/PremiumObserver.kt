/*
 * Adapts a nullable Boolean LiveData to a (Boolean) -> Unit callback such as PremiumCallback,
 * calling it on every change.
 */
package app.music.settings

import androidx.lifecycle.Observer

/**
 * Hands each premium value to the callback; as in the settings, only a value of exactly true
 * counts as premium.
 */
class PremiumObserver(private val callback: (Boolean) -> Unit) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        callback(value == true)
    }
}

// Stand-in for the ad service's interstitial layer (the ad SDK is not available): no ad is ever
// loaded or shown; every call runs its continuation at once.
package com.google.android.ad.interstitial

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object InterstitialManager {
    private var enabled = true

    /** Would preload an ad; there is none to load. */
    fun prepare(context: Context) {}

    /** Would show an ad first; runs [then] at once in the activity's scope. */
    fun show(activity: FragmentActivity, then: suspend CoroutineScope.() -> Unit) {
        activity.lifecycleScope.launch(block = then)
    }

    /** Turns interstitials off for this process (premium users). */
    fun disable() {
        enabled = false
    }

    fun isEnabled(): Boolean = enabled
}

/*
 * Lets callers skip UI work on an activity that is going away; a null, finishing or destroyed
 * activity all give null.
 */
package com.google.android.thecore

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object ContextChecker {
    /** The activity itself while it is neither finishing nor destroyed, else null. */
    fun <T : Activity> ifAlive(activity: T?): T? =
        activity?.takeUnless { it.isFinishing || it.isDestroyed }

    /** The fragment's activity while it is alive, else null. */
    fun activityIfAlive(fragment: Fragment): FragmentActivity? = ifAlive(fragment.activity)
}

// Stand-in for the ad service's user-consent gate (the ad SDK is not available): asks once through
// the block it is given, then remembers the answer in the app's preferences.
package com.google.android.ad

import android.app.Activity
import android.content.Context

object ConsentGate {
    private const val PREFERENCES = "ad_consent"
    private const val KEY_ANSWER = "answer"

    suspend fun obtain(activity: Activity, ask: suspend () -> Boolean): Boolean {
        val preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        if (preferences.contains(KEY_ANSWER)) return preferences.getBoolean(KEY_ANSWER, false)
        val answer = ask()
        preferences.edit().putBoolean(KEY_ANSWER, answer).apply()
        return answer
    }
}

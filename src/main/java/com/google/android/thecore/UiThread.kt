/*
 * Each call creates another main-looper Handler, so keep and reuse the returned one.
 */
package com.google.android.thecore

import android.os.Handler
import android.os.Looper

object UiThread {
    /** A new Handler on the main looper, so removing its callbacks never touches other posts. */
    fun handler(): Handler = Handler(Looper.getMainLooper())
}

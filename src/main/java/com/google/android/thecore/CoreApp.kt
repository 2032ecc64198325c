/*
 * Keeps the Application in a static slot so code outside the UI can reach a context. A later
 * attach replaces the earlier one.
 */
package com.google.android.thecore

import android.app.Application
import android.content.Context

/**
 * Holds the application context; com.BaseApplication.onCreate attaches it before anything reads it.
 */
object CoreApp {
    private var application: Application? = null

    fun attach(app: Application) {
        application = app
    }

    fun context(): Context =
        application ?: throw IllegalStateException("CoreApp.context() read before BaseApplication.onCreate")

    fun instance(): CoreApp = this

    /** Nothing to report; kept for the manage-space screen, which discards the result. */
    fun status() {}
}

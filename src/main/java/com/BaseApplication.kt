/*
 * Application base that attaches itself to CoreApp in onCreate, after the superclass call.
 */
package com

import android.app.Application
import com.google.android.thecore.CoreApp

/** Makes the application context readable (CoreApp.context()) before any screen starts. */
open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        CoreApp.attach(this)
    }
}

/*
 * Asks the package manager afresh on every call. versionName falls back to "" when the package
 * reports none.
 */
package com.google.android.thecore

import android.content.Context

object CoreUtils {
    fun appConfig(): AppConfig = AppConfig(CoreApp.context())
}

/** The app's label and version as the package manager reports them. */
class AppConfig(private val context: Context) {
    fun appName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    fun versionName(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}

/*
 * Opens links and the app's store page, and shares the app, through implicit intents. A link with
 * no handler shows a toast. The store page falls back to its web address, which in turn shows the
 * toast when nothing opens it.
 */
package com.google.android.thecore

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

object UrlLauncher {
    fun openUrl(activity: Activity, uri: Uri) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, "No app can open this link.", Toast.LENGTH_SHORT).show()
        }
    }

    /** The store page of [packageName] (to rate it); the web page when no store app is there. */
    fun openStorePage(activity: Activity, packageName: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            openUrl(activity, Uri.parse(storeUrl(packageName)))
        }
    }

    fun shareApp(activity: Activity) {
        val name = CoreUtils.appConfig().appName()
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, name)
        // The shared text is the app label followed by the store web address for this package.
        intent.putExtra(Intent.EXTRA_TEXT, name + ": " + storeUrl(activity.packageName))
        // Wrapping in a chooser makes the user pick the target every time, even when a default app
        // is set.
        activity.startActivity(Intent.createChooser(intent, "Share via"))
    }

    private fun storeUrl(packageName: String) = "https://play.google.com/store/apps/details?id=$packageName"
}

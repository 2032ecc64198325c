/*
 * Creates the downloads folder on every call if it is missing, so callers can write the returned
 * file directly.
 */
package com.google.android.api3.downloader

import com.google.android.thecore.CoreApp
import java.io.File

/**
 * Where downloaded tracks are kept: one file per track id in the app's files folder.
 */
object DownloadCache {
    fun fileFor(id: String): File = File(File(CoreApp.context().filesDir, "downloads").apply { mkdirs() }, id)
}

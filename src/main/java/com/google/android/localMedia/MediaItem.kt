/*
 * Holds the read-only fields of one media entry; each subclass decides how getUri builds the
 * content URI.
 */
package com.google.android.localMedia

import android.net.Uri

abstract class MediaItem(
    val mediaId: Long,
    val title: String,
    val artist: String,
    val album: String,
    val path: String,
    val duration: Long,
    val dateAdded: Long,
    val mimeType: String,
    val size: Long,
) {
    abstract fun getUri(): Uri
}

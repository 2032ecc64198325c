/*
 * Builds a media item's URI by appending its id to the table URI it was read from.
 */
package com.google.android.localMedia

import android.content.ContentUris
import android.net.Uri

class UriMediaItem(
    mediaId: Long,
    title: String,
    artist: String,
    album: String,
    path: String,
    duration: Long,
    dateAdded: Long,
    mimeType: String,
    size: Long,
    private val contentUri: Uri
) : MediaItem(mediaId, title, artist, album, path, duration, dateAdded, mimeType, size) {
    /**
     * For example, a table URI ending in /media with mediaId 42 yields a URI ending in /media/42.
     */
    override fun getUri(): Uri = ContentUris.withAppendedId(contentUri, mediaId)
}

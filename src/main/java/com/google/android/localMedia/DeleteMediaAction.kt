/*
 * Deletes the item's row through its content URI by matching _id, returning the resolver's
 * deleted-row count.
 */
package com.google.android.localMedia

import android.content.ContentResolver

class DeleteMediaAction(
    private val contentResolver: ContentResolver,
    private val item: MediaItem
) : () -> Int {
    override fun invoke(): Int =
        contentResolver.delete(item.getUri(), "_id = ?", arrayOf("${item.mediaId}"))
}

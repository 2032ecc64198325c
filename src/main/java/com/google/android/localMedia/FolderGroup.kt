/*
 * Groups media items under a folder path; equality and hashing use only that path.
 */
package com.google.android.localMedia

class FolderGroup(val name: String) {
    val items: ArrayList<MediaItem> = ArrayList()
    override fun equals(other: Any?): Boolean =
        if (other is FolderGroup) name == other.name else super.equals(other)

    override fun hashCode(): Int = name.hashCode()
}

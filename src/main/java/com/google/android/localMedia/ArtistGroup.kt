/*
 * Groups media items under an artist name; equality and hashing use only that name.
 */
package com.google.android.localMedia

class ArtistGroup(val name: String) {
    val items: ArrayList<MediaItem> = ArrayList()
    override fun equals(other: Any?): Boolean =
        if (other is ArtistGroup) name == other.name else super.equals(other)

    override fun hashCode(): Int = name.hashCode()
}

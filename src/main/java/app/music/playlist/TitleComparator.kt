/*
 * Orders media items by title from A to Z, case-sensitively, via String.compareTo.
 */
package app.music.playlist

import app.music.db.MediaItem

object TitleComparator : (MediaItem, MediaItem) -> Int {
    override fun invoke(p1: MediaItem, p2: MediaItem): Int {
        return p1.title.compareTo(p2.title)
    }
}

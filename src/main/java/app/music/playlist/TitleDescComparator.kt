/*
 * Orders media items by title from Z to A, by comparing p2 against p1.
 */
package app.music.playlist

import app.music.db.MediaItem

object TitleDescComparator : (MediaItem, MediaItem) -> Int {
    override fun invoke(p1: MediaItem, p2: MediaItem): Int {
        return p2.title.compareTo(p1.title)
    }
}

/*
 * Orders media items by date, oldest first, by comparing p1 against p2.
 */
package app.music.playlist

import app.music.db.MediaItem

object DateOrderComparator : (MediaItem, MediaItem) -> Int {
    override fun invoke(p1: MediaItem, p2: MediaItem): Int {
        return p1.date.compareTo(p2.date)
    }
}

/*
 * Orders media items by date, newest first, by comparing p2 against p1.
 */
package app.music.playlist

import app.music.db.MediaItem

object DateComparator : (MediaItem, MediaItem) -> Int {
    override fun invoke(p1: MediaItem, p2: MediaItem): Int {
        return p2.date.compareTo(p1.date)
    }
}

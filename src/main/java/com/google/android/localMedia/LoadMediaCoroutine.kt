/*
 * Reads every row of the external video table, then the audio table, and turns each row into a
 * UriMediaItem. Each item is appended to the library's audio or video list and to album, artist
 * and folder groups matched by name; load only appends and never clears these lists. Any throwable
 * stops the scan, and load then posts either onError or onSuccess to mainThread, so both callbacks
 * run on that handler's thread. Nothing in load suspends, so the queries run on whichever thread
 * calls it.
 */
package com.google.android.localMedia

import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import java.io.File

class LoadMediaCoroutine(
    private val context: FragmentActivity,
    private val library: MediaLibrary,
    private val mainThread: Handler,
    private val onError: (Throwable) -> Unit,
    private val onSuccess: (ArrayList<MediaItem>, ArrayList<MediaItem>, ArrayList<AlbumGroup>, ArrayList<ArtistGroup>, ArrayList<FolderGroup>) -> Unit
) {
    suspend fun load() {
        runCatching {
            val resolver = context.contentResolver

            fun scan(uri: Uri) {

                // A null projection returns all columns, and rows arrive sorted by title, so lists
                // and groups get items in title order for each table. A null cursor adds nothing.
                val cursor = resolver.query(uri, null, null, null,
                    MediaStore.MediaColumns.TITLE + " ASC")

                // The cursor is closed even when reading a row throws.
                try {
                if (cursor != null && cursor.moveToFirst()) {
                    val titleColumn =
                        cursor.getColumnIndex(MediaStore.MediaColumns.TITLE)

                    val idColumn =
                        cursor.getColumnIndex(MediaStore.MediaColumns._ID)

                    val artistColumn =
                        cursor.getColumnIndex(MediaStore.MediaColumns.ARTIST)

                    val albumColumn =
                        cursor.getColumnIndex(MediaStore.MediaColumns.ALBUM)

                    val dataColumn =
                        cursor.getColumnIndex(MediaStore.MediaColumns.DATA)

                    val durationColumn =
                        cursor.getColumnIndex(MediaStore.MediaColumns.DURATION)

                    val dateColumn =
                        cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)

                    val mimeColumn =
                        cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)

                    val sizeColumn =
                        cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)

                    do {

                        val id = cursor.getLong(idColumn)
                        // A missing title, artist or album becomes Unknown, so all rows without an
                        // album share one Unknown AlbumGroup.
                        val title = cursor.getString(titleColumn) ?: "Unknown"
                        val artist = cursor.getString(artistColumn) ?: "Unknown"
                        val album = cursor.getString(albumColumn) ?: "Unknown"
                        val path = cursor.getString(dataColumn) ?: ""
                        // DURATION is in milliseconds, and integer division truncates to whole
                        // seconds, e.g. 215900 becomes 215.
                        val duration = cursor.getLong(durationColumn) / 1000
                        val dateAdded = cursor.getLong(dateColumn)
                        val mimeType = cursor.getString(mimeColumn) ?: ""
                        val size = cursor.getLong(sizeColumn)

                        // Passing the scanned table's URI lets getUri append the id to the table
                        // this row came from.
                        val item = UriMediaItem(
                            id, title, artist, album, path, duration, dateAdded, mimeType, size, uri)

                        // The MIME type decides the list, not the table, so an audio-table row
                        // with a null MIME type lands in videos.
                        if (mimeType.contains("audio")) {
                            library.audios.add(item)
                        } else {
                            library.videos.add(item)
                        }

                        val albumGroup = AlbumGroup(album)
                        // indexOf matches by name through AlbumGroup.equals in a linear search, so
                        // the first row with an album creates the group and later rows reuse it.
                        val indexAlbumGroup = library.albums.indexOf(albumGroup)

                        (if (indexAlbumGroup >= 0)
                            library.albums[indexAlbumGroup]
                        else {
                            library.albums.add(albumGroup)
                            albumGroup
                        }).also { it.items.add(item) }

                        val artistGroup = ArtistGroup(artist)
                        val indexArtistGroup = library.artists.indexOf(artistGroup)

                        (if (indexArtistGroup >= 0)
                            library.artists[indexArtistGroup]
                        else {
                            library.artists.add(artistGroup)
                            artistGroup
                        }).also { it.items.add(item) }

                        // For example, /sdcard/Music/a.mp3 gives /sdcard/Music, while an empty
                        // path or a bare file name gives null and skips folder grouping.
                        val directory: String? = File(path).parent

                        if (directory != null) {

                            val folderGroup = FolderGroup(directory)
                            val indexFolderGroup = library.folders.indexOf(folderGroup)

                            (if (indexFolderGroup >= 0)
                                library.folders[indexFolderGroup]
                            else {
                                library.folders.add(folderGroup)
                                folderGroup
                            }).also { it.items.add(item) }
                        }

                    } while (cursor.moveToNext())
                }
                } finally {
                    cursor?.close()
                }
            }

            // Videos are scanned first, so a group holding both kinds lists its video items before
            // its audio ones.
            scan(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
            scan(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)

        }.exceptionOrNull().let {
            mainThread.post(
                if (it != null) Runnable { onError(it) }
                else Runnable { onSuccess(ArrayList(library.audios), ArrayList(library.videos), ArrayList(library.albums), ArrayList(library.artists), ArrayList(library.folders)) })
        }
    }
}

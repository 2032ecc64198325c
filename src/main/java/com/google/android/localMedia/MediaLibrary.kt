/*
 * A plain mutable holder: the lists start empty and other code fills and reads them, with nothing
 * here keeping them consistent with each other.
 */
package com.google.android.localMedia

import android.Manifest
import android.os.Build

/**
 * The device's media as the scans of LoadMediaCoroutine found it: the audio and video files, and
 * the same files grouped by album, artist and folder.
 */
class MediaLibrary {
    val audios = ArrayList<MediaItem>()
    val videos = ArrayList<MediaItem>()
    val albums = ArrayList<AlbumGroup>()
    val artists = ArrayList<ArtistGroup>()
    val folders = ArrayList<FolderGroup>()

    companion object {
        /**
         * What reading (and deleting) the media needs: from API 33 the media permissions, before
         * that the storage ones.
         */
        val PERMISSIONS: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                // From API 33, storage permissions no longer grant media reads, so the per-type
                // media permissions are asked for instead.
                arrayOf(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
            else arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}

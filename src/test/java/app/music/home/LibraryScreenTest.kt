/*
 * Serves an audio collection from an in-memory provider registered under MediaStore's authority,
 * launches the main screen with storage access granted, and checks what the Library tab builds
 * from the scan. Store's rows and refuse live in a companion object and outlive each test, so
 * library() resets both before every launch. Tests read the fragment's adapter and binding and
 * drive each row's sheet through shared helpers. Deletes reach the provider, so Store.rows also
 * shows what the app asked the system to remove.
 */
package app.music.home

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.MediaStore.Audio.Media
import app.music.launchMain
import app.music.press
import app.music.row
import app.music.shown
import app.music.tap
import app.music.tapSheet
import app.music.text
import app.music.texts
import app.music.top
import app.music.waitUntil
import com.Musie.Musisimplemusicaudioplayer.R
import com.google.android.localMedia.MediaLibrary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric

/** The Library tab over the device's media (access granted): the scan into the list and each row's sheet. */
@RunWith(RobolectricTestRunner::class)
class LibraryScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    /** MediaStore's audio collection: [rows] (id, title, artist, path, MIME type, size, all 215.999 s long); [refuse] makes a delete throw. */
    class Store : ContentProvider() {
        override fun onCreate() = true
        // Every query gets the nine fixed columns, but rows come only for the external audio URI.
        // Album is always "Album", date added 0 and duration 215999 ms.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(Media._ID, Media.TITLE, Media.ARTIST, Media.ALBUM, Media.DATA, Media.DURATION, Media.DATE_ADDED, Media.MIME_TYPE, Media.SIZE))
                .apply { if (uri == Media.EXTERNAL_CONTENT_URI) rows.forEach { addRow(arrayOf(it[0], it[1], it[2], "Album", it[3], 215_999L, 0L, it[4], it[5])) } }
        // With refuse set, every delete throws SecurityException. Otherwise a row is removed only
        // when the URI equals the collection URI with its id appended, for example 7 for Beta. The
        // count returned is 1 or 0.
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = if (refuse) throw SecurityException("not the app's file") else if (rows.removeIf { uri == ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, it[0] as Long) }) 1 else 0
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        // Static so that the test body and the provider instance share them. Queries read the list
        // live, so later changes are seen too.
        companion object { val rows = mutableListOf<Array<Any?>>(); var refuse = false }
    }

    /** The device holds [rows] and the user has allowed access: the tab has scanned them. */
    private fun library(vararg rows: Array<Any?>): Fragment {
        // Permissions come before the launch, so the tab finds access already granted.
        shadowOf(app).grantPermissions(*MediaLibrary.PERMISSIONS)
        Store.rows.clear()
        Store.rows += rows
        Store.refuse = false
        Robolectric.setupContentProvider(Store::class.java, MediaStore.AUTHORITY)
        val home: Fragment = launchMain().shown()
        // The refresh spinner ends when the scan is done. Returning earlier could leave the
        // adapter empty.
        waitUntil { !home.binding!!.swipeRefreshLayout.isRefreshing }
        return home
    }

    /**
     * A complete row: id 1 and a size of 1536 bytes, which the info dialog shows as 1.5 KB (1536 /
     * 1024 = 1.5).
     */
    private val alpha = arrayOf<Any?>(1L, "Alpha", "Ann", "/music/a.mp3", "audio/mpeg", 1536L)

    @Test fun rowWithMissingFieldsDoesNotStopTheScan() {
        val home = library(arrayOf(2L, "Broken", null, null, null, 0L), alpha)
        // The row with no path and no type is kept (filed with the videos, which come first)
        assertEquals(listOf("Broken", "Alpha"), home.adapter!!.data.map { it.title })
        assertEquals("Unknown", home.adapter!!.data[0].artist)
        val row = home.binding!!.recycleView.row(1)
        // 215999 ms truncates to 215 s, which is 3 min 35 s, hence 03:35.
        assertEquals("03:35", row.text(R.id.text_view_2))
        assertEquals("Ann", row.text(R.id.text_view_3))
    }

    @Test fun nothingFoundShowsTheEmptyView() {
        val home = library()
        // With no rows, row 0 of the list is the adapter's empty view holding the home_empty text.
        assertEquals(app.getString(R.string.home_empty), home.binding!!.recycleView.row(0).texts())
    }

    @Test fun deleteAfterConfirming() {
        val home = library(alpha, arrayOf(7L, "Beta", "Bo", "/music/b.mp3", "audio/mpeg", 10L))
        // The system refuses the first delete: the row stays
        Store.refuse = true
        // Row 1 is Beta. Delete opens a confirmation, and press() accepts it.
        home.binding!!.recycleView.row(1).tap(R.id.image_view_more)
        tapSheet("Delete")
        press()
        // The SecurityException leaves both the shown list and the provider rows untouched.
        assertEquals(listOf("Alpha", "Beta"), home.adapter!!.data.map { it.title })
        Store.refuse = false
        home.binding!!.recycleView.row(1).tap(R.id.image_view_more)
        tapSheet("Delete")
        assertTrue(top().view.texts().contains("Do you want to delete \"Beta\"?"))
        press()
        assertEquals(listOf("Alpha"), home.adapter!!.data.map { it.title })
        // The provider row is gone as well, so the delete went through the resolver with Beta's id
        // 7.
        assertEquals(listOf("Alpha"), Store.rows.map { it[1] })
    }

    @Test fun shareAndInfo() {
        val home = library(alpha)
        val row = home.binding!!.recycleView.row(0)
        row.tap(R.id.image_view_more)
        tapSheet("Share")
        // Share starts a chooser that wraps an ACTION_SEND. Its stream is the audio collection URI
        // with id 1 appended.
        val chooser = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("audio/mpeg", send.type)
        assertEquals(Uri.parse("content://media/external/audio/media/1"), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        row.tap(R.id.image_view_more)
        tapSheet("Info")
        val info = top().view.texts()
        // Each line is checked on its own, and the failing text is the assertion message.
        listOf("Information", "Title: Alpha", "Artist: Ann", "Duration: 03:35", "Size: 1.5 KB", "Path: /music/a.mp3")
            .forEach { assertTrue(it, info.contains(it)) }
    }
}

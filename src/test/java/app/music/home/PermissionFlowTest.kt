/*
 * Walks the Library tab through asking for storage access: an explanation dialog, the runtime
 * request, a denial that offers the app's settings page, and then a granted retry that loads the
 * list. The system's permission screen is answered by sending a result back to the activity.
 * Pull-to-refresh is set off by calling the listener the layout holds. A cursor registered on the
 * content resolver answers the media query, so the granted scan finds exactly one track. A final
 * refresh shows that once access is held, no dialog or request appears.
 */
package app.music.home

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.provider.MediaStore.Audio.Media
import android.provider.Settings
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.music.MainActivity
import app.music.idle
import app.music.latestDialog
import app.music.launchMain
import app.music.row
import app.music.shown
import app.music.text
import app.music.titleText
import app.music.waitUntil
import com.Musie.Musisimplemusicaudioplayer.R
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.localMedia.MediaLibrary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowContentResolver

/** The storage permission flow of the Library tab. */
@RunWith(RobolectricTestRunner::class)
class PermissionFlowTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The user pulls the list down: SwipeRefreshLayout hands that to the listener the screen set. */
    private fun SwipeRefreshLayout.pull() =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /** The system answers the runtime request (the permission screen it opened) with [grant] for each permission. */
    private fun MainActivity.answer(grant: Boolean) {
        val asked = shadowOf(this).lastRequestedPermission.requestedPermissions
        // The request must name exactly MediaLibrary.PERMISSIONS, in order.
        assertEquals(MediaLibrary.PERMISSIONS.toList(), asked.toList())
        // Granting on the shadow application makes later permission checks pass as well. A denial
        // grants nothing.
        if (grant) shadowOf(app).grantPermissions(*asked)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The runtime request runs as an activity for result. Sending its intent back with the
        // names and an array of the same length filled with one result completes it.
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size) { result }))
        idle()
    }

    /** The explanation dialog is up: Continue asks the system. */
    private fun continueToRequest() {
        val explain = latestDialog()
        assertEquals("Permission", explain.titleText())
        // The positive button is Continue, and it opens the runtime request.
        explain.getActionButton(WhichButton.POSITIVE).performClick()
        idle()
    }

    @Test fun deniedThenGranted() {
        // One audio file in MediaStore (Robolectric's own media provider set aside)
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null)
        // The resolver returns this cursor for the external audio URI. Its single row yields one
        // track once access is granted.
        shadowOf(app.contentResolver).setCursor(Media.EXTERNAL_CONTENT_URI, RoboCursor().apply {
            setColumnNames(listOf(Media._ID, Media.TITLE, Media.ARTIST, Media.ALBUM, Media.DATA, Media.DURATION, Media.DATE_ADDED, Media.MIME_TYPE, Media.SIZE))
            setResults(arrayOf(arrayOf<Any>(1L, "Alpha", "Artist", "Album", "/music/Alpha.mp3", 200_000L, 0L, "audio/mpeg", 1L)))
        })
        val main = launchMain()
        val home: Fragment = main.shown()
        val refresh = home.binding!!.swipeRefreshLayout
        // Tap on the empty list: explanation, request, denial
        home.adapter!!.emptyLayout!!.performClick()
        assertTrue(refresh.isRefreshing)
        idle(300)
        continueToRequest()
        main.answer(grant = false)
        val denied = latestDialog()
        assertEquals("Permission denied", denied.titleText())
        // A denial ends the refresh, so the spinner is off while the denied dialog shows.
        assertFalse(refresh.isRefreshing)
        denied.getActionButton(WhichButton.POSITIVE).performClick()
        // The denied dialog's positive button opens this app's details page in Settings, addressed
        // by its package name.
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${main.packageName}", settings.dataString)
        // Pull to refresh: explanation, request, granted -> the library loads
        refresh.pull()
        idle(300)
        continueToRequest()
        main.answer(grant = true)
        waitUntil { home.adapter!!.data.size == 1 }
        idle(100)
        assertFalse(refresh.isRefreshing)
        assertEquals("Alpha", home.binding!!.recycleView.row(0).text(R.id.text_view_1))
        // Now granted: a refresh asks nothing and reloads at once
        val lastDialog = latestDialog()
        val lastRequest = shadowOf(main).lastRequestedPermission
        refresh.pull()
        idle(300)
        assertSame(lastDialog, latestDialog())
        assertSame(lastRequest, shadowOf(main).lastRequestedPermission)
        // With access held, the reload runs straight away and still finds the one track.
        waitUntil { !refresh.isRefreshing }
        assertEquals(1, home.adapter!!.data.size)
    }
}

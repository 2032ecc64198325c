/*
 * Checks two rules the shell's jobs rely on. First, when a billing service resolves, the splash
 * starts MainActivity at once and exactly once, and its later fallback adds no second start.
 * Second, the first tap on a search row's more button asks for consent before the row's sheet
 * opens, and later taps go straight to the sheet.
 */
package app.music

import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import com.Musie.Musisimplemusicaudioplayer.R
import com.afollestad.materialdialogs.MaterialDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Rules the shell's jobs rest on: the splash's billing branch, the ad gates on a search row. */
@RunWith(RobolectricTestRunner::class)
class ShellRulesTest {
    @get:Rule val server = ServerRule()

    @Test fun splashWithBillingStartsMainOnce() {
        // The store's billing service is there: the splash asks billing, then starts at once
        val bind = Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending")
        // Registering a resolvable service for the billing bind intent makes the package manager
        // report billing as present.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(bind, ResolveInfo().apply {
            serviceInfo = ServiceInfo().apply { packageName = "com.android.vending"; name = "BillingService" }
        })
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // After only 100 ms of looper time, MainActivity must already be started and the splash
        // finishing.
        idle(100)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        // The 3 s fallback passes without a second start
        idle(5_000)
        // null means the 5 s advance produced no further start.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test fun consentIsAskedOnceThenRowActionsRunThroughTheInterstitial() {
        val search: app.music.search.Fragment = launchMain().tab(R.id.navigation_search)
        search.keyword = "the"
        search.loadResults(null)
        waitUntil { search.adapter!!.data.isNotEmpty() }
        val list = search.binding!!.recycleView
        // The first row action shows the consent dialog before anything else.
        list.row(0).tap(R.id.image_view_more)
        assertEquals("EU user consent policy", top().titleText())
        press()
        // The interstitial stand-in hands over to the row's action: its sheet opens
        waitUntil { runCatching { sheetLabels() }.isSuccess }
        ShadowDialog.getLatestDialog().dismiss()
        // The answer is kept: the next tap opens the sheet without asking
        list.row(1).tap(R.id.image_view_more)
        waitUntil { runCatching { sheetLabels() }.isSuccess }
        // getShownDialogs keeps dialogs that were dismissed as well. A count of 1 means the
        // consent dialog was the only MaterialDialog ever shown, so the second tap asked nothing.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is MaterialDialog })
    }
}

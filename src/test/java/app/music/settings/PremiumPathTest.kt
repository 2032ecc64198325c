/*
 * Walks the premium path end to end in one test. The Settings premium row starts the purchase
 * activity, and choosing a package and tapping purchase there leaves the user unpaid. Only after
 * BillingDataSource is marked purchased for the lifetime product does the purchase screen show its
 * "Enjoy" dialog, and the row then stops starting activities and shows an already-Premium message
 * instead.
 */
package app.music.settings

import android.widget.TextView
import app.music.idle
import app.music.latestDialog
import app.music.launchMain
import app.music.tab
import app.music.titleText
import com.Musie.Musisimplemusicaudioplayer.R
import com.google.android.inapppurchase.BillingDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Billing answers unpaid through the premium row; only a purchase (marked by the test) changes it. */
@RunWith(RobolectricTestRunner::class)
class PremiumPathTest {
    @Test fun unpaidUntilBought() {
        val main = launchMain()
        val settings: Fragment = main.tab(R.id.navigation_settings)
        // Unpaid: the row opens the purchase screen, whose purchase ends unpaid
        settings.binding!!.viewPremium.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PActivity::class.java.name, intent.component!!.className)
        val premium = Robolectric.buildActivity(PActivity::class.java, intent).setup().get()
        idle()
        premium.binding!!.buttonPackage02.performClick()
        premium.binding!!.viewPurchasing.performClick()
        // The purchase tap is given 100 ms of clock; with no dialog shown and the screen not
        // finishing, the purchase has not gone through.
        idle(100)
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(premium.isFinishing)
        // Bought: the purchase screen says so, and the row no longer opens it
        BillingDataSource.markPurchasedForTest(BillingDataSource.LIFETIME_PRODUCT)
        idle()
        assertEquals("Enjoy", latestDialog().titleText())
        settings.binding!!.viewPremium.performClick()
        idle()
        // Null here means the row's second click started no new activity.
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals("You're already Premium user!", latestDialog().view.contentLayout
            .findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message)!!.text.toString())
    }
}

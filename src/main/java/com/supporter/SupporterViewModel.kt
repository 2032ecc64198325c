package com.supporter

import androidx.lifecycle.ViewModel
import com.google.android.ad.interstitial.InterstitialManager
import com.google.android.inapppurchase.BillingDataSource

/** The two values that decide whether a screen may show an interstitial before an action. */
class SupporterViewModel : ViewModel() {
    /** Premium is bought. */
    fun premiumAccess(): Boolean = BillingDataSource.isPremium()

    /** Interstitials may be shown: no premium and ads not turned off. */
    fun commercialAccess(): Boolean = !premiumAccess() && InterstitialManager.isEnabled()
}

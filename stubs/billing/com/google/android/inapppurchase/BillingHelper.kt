// Stand-in for the splash screen's Play Billing client (Play Billing is not available): connects at
// once and answers the premium query from BillingDataSource, which is unpaid unless a test marked it.
package com.google.android.inapppurchase

import android.app.Activity

class BillingHelper(activity: Activity) {
    private var connected = false

    fun connect(activity: Activity, onConnected: (BillingHelper) -> Unit) {
        connected = true
        onConnected(this)
    }

    fun queryPremium(onResult: (Boolean) -> Unit) {
        onResult(connected && BillingDataSource.isPremium())
    }

    fun end() {
        connected = false
    }
}

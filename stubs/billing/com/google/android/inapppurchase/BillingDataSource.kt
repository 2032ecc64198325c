// Stand-in for the app's Play Billing data source (Play Billing is not available): product prices
// come from a small table, every purchase query answers unpaid and the purchase flow ends unpaid.
// Only a test may mark a purchase (markPurchasedForTest).
package com.google.android.inapppurchase

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BillingDataSource {
    /** Product id -> its details, as the store answered them. */
    val productFlows: Map<String, StateFlow<ProductDetails?>> =
        PRICE_TABLE.associate { it.productId to MutableStateFlow<ProductDetails?>(it) }

    /** True once a premium product is owned. */
    val premium: LiveData<Boolean> get() = premiumState

    fun offerFor(details: ProductDetails?, basePlanId: String): SubscriptionOffer? =
        details?.subscriptionOffers?.firstOrNull { it.basePlanId == basePlanId }

    /**
     * Buys [productId] ([basePlanId] for a subscription); true when it ends paid. No store is
     * reachable, so it always ends unpaid.
     */
    suspend fun launchBillingFlow(activity: Activity, productId: String, basePlanId: String? = null): Boolean = false

    companion object {
        const val LIFETIME_PRODUCT = "com.musie.musisimple.premium"
        const val SUBSCRIPTION_PRODUCT = "musie.premium"
        const val MONTHLY_PLAN = "premium-monthly"
        const val YEARLY_PLAN = "premium-yearly"

        private val PRICE_TABLE = listOf(
            ProductDetails(LIFETIME_PRODUCT, "$9.99"),
            ProductDetails(
                SUBSCRIPTION_PRODUCT, null, listOf(
                    SubscriptionOffer(MONTHLY_PLAN, PricingPhases(listOf(PricingPhase("$0.99")))),
                    SubscriptionOffer(YEARLY_PLAN, PricingPhases(listOf(PricingPhase("$4.99"))))
                )
            )
        )

        private val owned = mutableSetOf<String>()
        private val premiumState = MutableLiveData(false)

        /** The purchase query: true only when a premium product is owned. */
        fun isPremium(): Boolean = synchronized(owned) { owned.isNotEmpty() }

        /** For tests only: records [productId] as bought. */
        fun markPurchasedForTest(productId: String) {
            synchronized(owned) { owned.add(productId) }
            if (Looper.myLooper() == Looper.getMainLooper()) premiumState.value = true
            else premiumState.postValue(true)
        }
    }
}

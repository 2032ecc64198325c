// Stand-in for Play Billing's product data (Play Billing is not available): the product, its
// subscription offers and their pricing phases, as the store stand-in in BillingDataSource answers them.
package com.google.android.inapppurchase

/**
 * One-time products get an empty offer list; Play Billing returns null offers.
 */
class ProductDetails(
    val productId: String,
    /** Formatted price of a one-time product; null for a subscription. */
    val oneTimePrice: String?,
    val subscriptionOffers: List<SubscriptionOffer> = emptyList()
)

class SubscriptionOffer(val basePlanId: String, val pricingPhases: PricingPhases)

class PricingPhases(val pricingPhaseList: List<PricingPhase>)

class PricingPhase(val formattedPrice: String)

/** The offer of one base plan of a subscription (null when the product has no such plan). */
class SubscriptionPrice(val offer: SubscriptionOffer?)

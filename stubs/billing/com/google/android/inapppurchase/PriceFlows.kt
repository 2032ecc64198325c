// Part of the Play Billing stand-in: prices read out of the product-details flows of BillingDataSource.
package com.google.android.inapppurchase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/** The formatted price of a one-time product, each time its details arrive. */
class OneTimePriceFlow(details: Flow<*>) :
    Flow<String> by details.mapNotNull({ (it as ProductDetails?)?.oneTimePrice })

/** The offer of base plan [basePlanId] of a subscription, each time its details arrive. */
class SubscriptionPriceFlow(details: Flow<*>, dataSource: BillingDataSource, basePlanId: String) :
    Flow<SubscriptionPrice> by details.map({ SubscriptionPrice(dataSource.offerFor(it as ProductDetails?, basePlanId)) })

/*
 * Builds a SubscriptionPriceFlow from the "musie.premium" product flow and the second entry of
 * ComponentHolder.skus, then collects it into YearlyPriceCollector. When no flow exists under that
 * key, nothing is collected and the function returns at once.
 */
package app.music.settings

import app.music.BillingComponent
import app.music.ComponentHolder
import com.google.android.inapppurchase.SubscriptionPriceFlow
import kotlinx.coroutines.flow.StateFlow

suspend fun loadYearlyPrice(activity: PActivity) {
    val holder: BillingComponent = ComponentHolder.getComponent()
    // Index 1 throws if skus has fewer than two entries. It is the only thing that sets this apart
    // from loadMonthlyPrice, which uses index 0.
    val sku: String = ComponentHolder.skus[1]
    val dataSource = holder.billingDataSource

    val flow = dataSource.productFlows
    val flowById: StateFlow<*>? = flow.get("musie.premium") as StateFlow<*>?
    val price: SubscriptionPriceFlow? = if (flowById != null) SubscriptionPriceFlow(flowById, dataSource, sku) else null
    price?.collect(YearlyPriceCollector(activity))
}

/*
 * Builds a SubscriptionPriceFlow from the "musie.premium" product flow and the first entry of
 * ComponentHolder.skus, then collects it into MonthlyPriceCollector. When no flow exists under
 * that key, nothing is collected and the function returns at once.
 */
package app.music.settings

import app.music.BillingComponent
import app.music.ComponentHolder
import com.google.android.inapppurchase.SubscriptionPriceFlow
import kotlinx.coroutines.flow.StateFlow

suspend fun loadMonthlyPrice(activity: PActivity) {
    val holder: BillingComponent = ComponentHolder.getComponent()
    // The sku index is the only thing that sets this apart from loadYearlyPrice, which reads the
    // same product flow with index 1.
    val sku: String = ComponentHolder.skus[0]
    val dataSource = holder.billingDataSource

    val flow = dataSource.productFlows
    val flowById: StateFlow<*>? = flow.get("musie.premium") as StateFlow<*>?
    val price: SubscriptionPriceFlow? = if (flowById != null) SubscriptionPriceFlow(flowById, dataSource, sku) else null
    price?.collect(MonthlyPriceCollector(activity))
}

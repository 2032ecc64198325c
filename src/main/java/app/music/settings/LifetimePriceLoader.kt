/*
 * Looks up the billing product flow for the lifetime product id, wraps it in OneTimePriceFlow and
 * collects it into LifetimePriceCollector. The !! throws if no flow exists for that id.
 */
package app.music.settings

import app.music.ComponentHolder
import com.google.android.inapppurchase.OneTimePriceFlow
import kotlinx.coroutines.flow.StateFlow

suspend fun loadLifetimePrice(activity: PActivity) {
    val dataSource = ComponentHolder.getComponent().billingDataSource
    val flowById: StateFlow<*> = dataSource.productFlows["com.musie.musisimple.premium"]!! as StateFlow<*>
    val price = OneTimePriceFlow(flowById)
    price.collect(LifetimePriceCollector(activity))
}

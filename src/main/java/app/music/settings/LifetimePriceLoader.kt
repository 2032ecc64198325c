package app.music.settings

import app.music.ComponentHolder
import com.google.android.inapppurchase.n
import kotlinx.coroutines.flow.w0

suspend fun loadLifetimePrice(activity: PActivity) {
    val dataSource = ComponentHolder.getComponent().billingDataSource
    // The !! throws NullPointerException when no flow is stored under this product id.
    val flowById: w0<*> = dataSource.j["com.musie.musisimple.premium"]!! as w0<*>
    val price = n(flowById)
    // collect suspends for as long as the flow keeps emitting.
    price.collect(LifetimePriceCollector(activity))
}

/*
 * Starts the billing flow for the package picked on the premium screen, through the shared
 * BillingDataSource.
 */
package app.music.settings

import app.music.ComponentHolder
import kotlin.jvm.internal.Ref

/**
 * Buys the package chosen on the premium screen, in the order of its buttons: 0 the monthly and
 * 1 the yearly base plan of the "musie.premium" subscription, 2 the lifetime product. A finished
 * purchase reaches the screen through premiumLiveData.
 */
suspend fun updatePackage(selected: Ref.IntRef, activity: PActivity) {
    // getComponent throws while ComponentHolder.component is still unassigned.
    val dataSource = ComponentHolder.getComponent().billingDataSource
    // Any index other than 0 or 1, for example 5 or -1, buys the lifetime product.
    when (selected.element) {
        0 -> dataSource.launchBillingFlow(activity, "musie.premium", ComponentHolder.skus[0])
        1 -> dataSource.launchBillingFlow(activity, "musie.premium", ComponentHolder.skus[1])
        else -> dataSource.launchBillingFlow(activity, "com.musie.musisimple.premium")
    }
}

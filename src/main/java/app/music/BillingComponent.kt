/*
 * Owns one BillingDataSource and passes its premium LiveData on unchanged, so observers read the
 * data source's own value.
 */
package app.music

import android.app.Application
import androidx.lifecycle.LiveData
import com.google.android.inapppurchase.BillingDataSource

/** The app's billing: product prices and whether premium is owned. */
class BillingComponent(app: Application) {
    val billingDataSource = BillingDataSource()
    val premiumLiveData: LiveData<Boolean> = billingDataSource.premium
}

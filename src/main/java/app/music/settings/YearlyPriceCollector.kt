/*
 * Shows the formatted price of the first pricing phase of each emitted subscription offer in the
 * yearly price view. If any link in that chain is null or the phase list is empty, the view's text
 * is set to null.
 */
package app.music.settings

import app.music.databinding.ActivityPactivityBinding
import com.google.android.inapppurchase.SubscriptionPrice
import kotlinx.coroutines.flow.FlowCollector

class YearlyPriceCollector(
    val activity: PActivity
) : FlowCollector<SubscriptionPrice> {
    override suspend fun emit(value: SubscriptionPrice) {
        val binding: ActivityPactivityBinding = activity.binding!!
        binding.textViewYearPrice.text = value.offer?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
    }
}

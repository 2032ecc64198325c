package app.music.settings

import app.music.databinding.ActivityPactivityBinding
import com.google.android.inapppurchase.SubscriptionPrice as c
import kotlinx.coroutines.flow.FlowCollector

class YearlyPriceCollector(
    val activity: PActivity
) : FlowCollector<c> {
    override suspend fun emit(value: c) {
        val binding: ActivityPactivityBinding = activity.binding!! as ActivityPactivityBinding
        binding.textViewYearPrice.text = value.offer?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
    }
}

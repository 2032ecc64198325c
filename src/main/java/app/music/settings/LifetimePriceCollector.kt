/*
 * Writes each emitted price string into PActivity's lifetime price text view, throwing if the
 * activity's binding is null.
 */
package app.music.settings

import app.music.databinding.ActivityPactivityBinding
import kotlinx.coroutines.flow.FlowCollector

class LifetimePriceCollector(
    val activity: PActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val binding: ActivityPactivityBinding = activity.binding!!
        binding.textViewLifetimePrice.text = value
    }
}

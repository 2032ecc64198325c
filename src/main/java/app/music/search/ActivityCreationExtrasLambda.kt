/*
 * Supplies view-model CreationExtras: the given supplier's result when a supplier exists,
 * otherwise the host activity's defaults.
 */
package app.music.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasLambda(
    private val extrasSupplier: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The fallback throws if the fragment is not attached.
        return extrasSupplier?.invoke() ?: fragment.requireActivity()
            .defaultViewModelCreationExtras
    }
}

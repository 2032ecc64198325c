/*
 * Supplies ViewModel creation extras, using the given provider when present and the hosting
 * activity's defaults otherwise.
 */
package app.music.home

import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras)?,
    private val fragment: androidx.fragment.app.Fragment
) : (() -> Any?) {
    override fun invoke(): Any? {
        return extrasProvider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

/*
 * Supplies the view model store of the fragment's host activity, fetched each time it is invoked.
 */
package app.music.playlist2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class FragmentViewModelStoreSupplier(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

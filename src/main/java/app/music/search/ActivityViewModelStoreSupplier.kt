/*
 * Gives the attached activity's ViewModelStore on each call; requireActivity throws while the
 * fragment is detached.
 */
package app.music.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

/*
 * Returns the host activity's ViewModelStore, so view models kept through it live in the
 * activity's store, not the fragment's.
 */
package app.music.playlist

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {


    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

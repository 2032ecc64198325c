package app.music.playlist

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Uses the activity's store, so view models are shared with the activity and its other fragments.
 * This throws when detached.
 */
class DetailViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {


    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

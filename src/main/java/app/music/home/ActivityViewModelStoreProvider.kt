/*
 * Returns the hosting activity's ViewModelStore, so ViewModels are shared activity-wide.
 */
package app.music.home

class ActivityViewModelStoreProvider(private val fragment: androidx.fragment.app.Fragment) : () -> Any? {
    override fun invoke(): Any? {
        return fragment.requireActivity().viewModelStore
    }
}

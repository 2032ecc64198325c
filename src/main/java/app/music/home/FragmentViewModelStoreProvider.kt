/*
 * Returns the hosting activity's ViewModelStore, not one owned by the fragment.
 */
package app.music.home

class FragmentViewModelStoreProvider(private val fragment: androidx.fragment.app.Fragment) : () -> Any? {
    override fun invoke(): Any? {
        return fragment.requireActivity().viewModelStore
    }
}

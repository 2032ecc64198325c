/*
 * Returns the hosting activity's default ViewModel factory, for activity-scoped ViewModels.
 */
package app.music.home

class ViewModelFactoryProvider(private val fragment: androidx.fragment.app.Fragment) : () -> Any? {
    override fun invoke(): Any? {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

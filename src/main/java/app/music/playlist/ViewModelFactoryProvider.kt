/*
 * Supplies the ViewModel factory that DetailFragment uses for its activity-scoped
 * PlaybackViewModel.
 */
package app.music.playlist

import androidx.lifecycle.ViewModelProvider
import com.example.android.uamp.forapp.ViewModelInjector

class ViewModelFactoryProvider(
    val fragment: DetailFragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Runs when the view model is first accessed, and requireContext throws if the fragment is
        // not attached at that time.
        return ViewModelInjector.provideFactory(fragment.requireContext())
    }
}

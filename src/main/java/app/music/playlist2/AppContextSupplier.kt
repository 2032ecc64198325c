/*
 * Builds the ViewModel factory from the fragment's context on each call, so it needs an attached
 * fragment.
 */
package app.music.playlist2

import androidx.lifecycle.ViewModelProvider
import com.example.android.uamp.forapp.ViewModelInjector

class AppContextSupplier(private val fragment: PlaylistDetailFragment): () -> ViewModelProvider.Factory {

    override fun invoke() = ViewModelInjector.provideFactory(fragment.requireContext())
}

package app.music.playlist2

import com.example.android.uamp.forapp.a

class AppContextSupplier(private val fragment: PlaylistDetailFragment): () -> Any? {

    /**
     * requireContext throws IllegalStateException if the fragment is not attached.
     */
    override fun invoke() = a.a(fragment.requireContext())
}

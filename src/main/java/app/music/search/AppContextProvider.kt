package app.music.search

import com.example.android.uamp.forapp.ViewModelInjector

class AppContextProvider(private val fragment: Fragment) : () -> Any {
    /**
     * Evaluated on every call, so fragment.requireContext() is read each time.
     */
    override fun invoke(): Any {
        return ViewModelInjector.provideFactory(fragment.requireContext())
    }
}

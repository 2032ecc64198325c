package app.music.home

import com.example.android.uamp.forapp.ViewModelInjector

class MediaSourceProvider(private val fragment: Fragment) : (() -> Any?) {
    override fun invoke(): Any? {
        // Each call makes a fresh create call with fragment.M().
        return ViewModelInjector.provideFactory(fragment.requireContext())
    }
}

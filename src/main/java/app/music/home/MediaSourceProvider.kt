package app.music.home

import com.example.android.uamp.forapp.ViewModelInjector

class MediaSourceProvider(private val fragment: Fragment) : (() -> Any?) {
    override fun invoke(): Any? {
        // Each call makes a fresh provideFactory call with fragment.requireContext().
        return ViewModelInjector.provideFactory(fragment.requireContext())
    }
}

/*
 * Builds the factory on each invoke through requireContext, which throws unless the fragment is
 * attached, so invoke it only after attachment.
 */
package com.example.android.uamp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.example.android.uamp.forapp.ViewModelInjector

/** The factory of PlaybackViewModel on the app's one MusicServiceConnection, for a fragment. */
class ViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ViewModelInjector.provideFactory(fragment.requireContext())
}

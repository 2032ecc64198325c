/*
 * Gives CreationExtras from the optional producer; when the producer is absent or returns null, it
 * falls back to the host activity's default extras.
 */
package app.music.playlist

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class DetailCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {


    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

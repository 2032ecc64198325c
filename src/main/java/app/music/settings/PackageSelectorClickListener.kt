/*
 * Drives a picker of three package buttons on PActivity. Types 0 to 2 store their own index in the
 * IntRef and move the selected background to the clicked view. Any other type, including the 3 set
 * by the two-argument constructor, launches updatePackage with the same IntRef, so it acts on the
 * last stored choice.
 */
package app.music.settings

import android.view.View
import com.Musie.Musisimplemusicaudioplayer.R
import app.music.databinding.ActivityPactivityBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class PackageSelectorClickListener : View.OnClickListener {
    val type: Int

    /**
     * A mutable box rather than an Int, so a choice written by one listener is seen by every
     * holder of the same instance.
     */
    val selected: Ref.IntRef
    val activity: PActivity

    constructor(selected: Ref.IntRef, activity: PActivity, type: Int) {
        this.type = type
        this.selected = selected
        this.activity = activity
    }

    /**
     * Builds the confirm listener: type 3 matches no numbered branch and falls to the else branch
     * of onClick.
     */
    constructor(activity: PActivity, selected: Ref.IntRef) {
        this.type = 3
        this.selected = selected
        this.activity = activity
    }

    /**
     * The else branch runs in lifecycleScope, so updatePackage is cancelled if the activity is
     * destroyed before it finishes.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                selected.element = 0
                val binding: ActivityPactivityBinding = activity.binding!!
                // All three buttons are reset before the clicked view is marked, so at most one of
                // them keeps the selected background.
                binding.buttonPackage00.setBackgroundResource(R.drawable.button_package_unselected)
                binding.buttonPackage01.setBackgroundResource(R.drawable.button_package_unselected)
                binding.buttonPackage02.setBackgroundResource(R.drawable.button_package_unselected)
                view.setBackgroundResource(R.drawable.button_package_selected)
            }
            1 -> {
                selected.element = 1
                val binding: ActivityPactivityBinding =
                    activity.binding!!
                binding.buttonPackage00.setBackgroundResource(R.drawable.button_package_unselected)
                binding.buttonPackage01.setBackgroundResource(R.drawable.button_package_unselected)
                binding.buttonPackage02.setBackgroundResource(R.drawable.button_package_unselected)
                view.setBackgroundResource(R.drawable.button_package_selected)
            }
            2 -> {
                selected.element = 2
                val binding: ActivityPactivityBinding =
                    activity.binding!!
                binding.buttonPackage00.setBackgroundResource(R.drawable.button_package_unselected)
                binding.buttonPackage01.setBackgroundResource(R.drawable.button_package_unselected)
                binding.buttonPackage02.setBackgroundResource(R.drawable.button_package_unselected)
                view.setBackgroundResource(R.drawable.button_package_selected)
            }
            else -> activity.lifecycleScope.launch { updatePackage(selected, activity) }
        }
    }
}

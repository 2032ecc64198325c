/*
 * Shows the premium screen: three coroutines load lifetime, monthly and yearly prices, and three
 * package buttons plus a purchase view get listeners. The buttons, with indices 0 to 2, and the
 * purchase view all receive the same Ref.IntRef, so they share one mutable int. The screen also
 * watches the premium flag and has a close button.
 */
package app.music.settings

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import app.music.componentHolder
import app.music.databinding.ActivityPactivityBinding
import app.music.home.ClickDispatcher

import com.supporter.BaseBindingActivity

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

class PActivity : BaseBindingActivity<ActivityPactivityBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A shared int holder whose element starts at 0.
        val selected = Ref.IntRef()
        // Each price loads in its own coroutine in the lifecycle scope, so the three run
        // independently and are cancelled when the activity is destroyed.
        lifecycleScope.launch { loadLifetimePrice(this@PActivity) }
        lifecycleScope.launch { loadMonthlyPrice(this@PActivity) }
        lifecycleScope.launch { loadYearlyPrice(this@PActivity) }
        binding!!.buttonPackage00.setOnClickListener(
            PackageSelectorClickListener(
                selected,
                this,
                0
            )
        )
        binding!!.buttonPackage01.setOnClickListener(
            PackageSelectorClickListener(
                selected,
                this,
                1
            )
        )
        binding!!.buttonPackage02.setOnClickListener(
            PackageSelectorClickListener(
                selected,
                this,
                2
            )
        )
        // This uses the two-argument constructor: the shared holder but no index.
        binding!!.viewPurchasing.setOnClickListener(PackageSelectorClickListener(this, selected))
        // With this activity as owner, updates arrive only while its lifecycle allows.
        componentHolder.premiumLiveData.observe(
            this,
            PremiumObserver(PremiumCallback(this))
        )
        // Code 1 goes to ClickDispatcher for the close button.
        binding!!.imageViewClose.setOnClickListener(
            ClickDispatcher(
                this,
                1
            )
        )
    }
}

package com.mopub.mobileads

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.android.api3.ResponseCache
import com.google.android.inapppurchase.BillingHelper

@SuppressLint("CustomSplashScreen")
open class SplashActivity : AppCompatActivity() {

    var targetActivity: Class<out AppCompatActivity>? = null
    var delayHandler: Handler? = null
    var billingClient: BillingHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ResponseCache.bodies.clear()

        val launch = {
            val mainHandler = delayHandler
            if (mainHandler != null) {
                // Drops the pending fallback post so it does not launch a second time.
                mainHandler.removeCallbacksAndMessages(null)
            }
            com.google.android.thecore.UiThread.handler().postDelayed({
                // Once finishing, an earlier launch already ran: a late billing answer starts nothing.
                // Nor does a post that comes after the user has left and the splash is destroyed.
                targetActivity?.takeUnless { isFinishing || isDestroyed }?.let { startActivity(Intent(this, it)) }
                // Finishes even when targetActivity is null, without starting anything.
                finish()
            }, 0)
        }

        // Billing is only set up when the Play Store billing service can be bound
        if (packageManager.queryIntentServices(
                Intent("com.android.vending.billing.InAppBillingService.BIND").apply {
                    setPackage("com.android.vending")
                }, 0
            ).size > 0
        ) {
            val billing = BillingHelper(this).also {
                it.connect(this) {
                    val billingHelper = it
                    // When the billing result is true, InterstitialManager.disable() runs before launching.
                    billingHelper.queryPremium {
                        if (it) {
                            com.google.android.ad.interstitial.InterstitialManager.disable()
                        }
                        launch.invoke()
                    }
                }
            }
            billingClient = billing
            // Fallback launch after 3000 ms if billing never answers; without billing the wait is
            // 500 ms.
            delayHandler = Handler(Looper.getMainLooper()).also {
                it.postDelayed({ launch() }, 3000)
            }
        } else Handler(Looper.getMainLooper()).postDelayed({ launch() }, 500)
    }

    override fun onDestroy() {
        // Releases billing and pending posts so the fallback timer cannot fire after destroy.
        billingClient?.end()
        billingClient = null
        delayHandler?.removeCallbacksAndMessages(null)
        delayHandler = null
        super.onDestroy()
    }
}

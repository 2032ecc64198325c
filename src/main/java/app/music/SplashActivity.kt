/*
 * Splash screen on the ad library's splash base. It sets targetActivity to MainActivity before
 * super.onCreate, then shows activity_first.
 */
package app.music

import android.os.Bundle
import com.Musie.Musisimplemusicaudioplayer.R
import com.mopub.mobileads.SplashActivity as BaseSplashActivity

class SplashActivity : BaseSplashActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        targetActivity = MainActivity::class.java
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_first)
    }

}

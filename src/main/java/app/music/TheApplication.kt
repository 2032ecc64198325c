/*
 * Process-wide setup after the base onCreate: it installs the billing component and gives
 * NowPlayingSupervisor a worker bound to Yt2WorkerId. It then gives NowPlayingSupervisor a
 * PlaybackViewModel built from the injector's connection using the application context.
 */
package app.music

import com.example.android.uamp.NowPlayingSupervisor
import com.google.android.api3.Yt2WorkerId

class TheApplication : com.BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        ComponentHolder.component = BillingComponent(this);
       NowPlayingSupervisor.worker = NowPlayingSupervisor.TheWorker(Yt2WorkerId)
        NowPlayingSupervisor.viewModel = com.example.android.uamp.forapp.PlaybackViewModel(
                com.example.android.uamp.forapp.ViewModelInjector.provideFactory(applicationContext).connection)

    }
}

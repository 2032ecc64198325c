package app.music

import com.example.android.uamp.NowPlayingSupervisor
import com.google.android.api3.Yt2WorkerId

class TheApplication : com.BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate and before any activity starts, so these static holders are
        // filled by the time screens read them.
        ComponentHolder.component = BillingComponent(this);
       // The now-playing worker uses Yt2WorkerId, not WorkerId.
       NowPlayingSupervisor.c = NowPlayingSupervisor.TheWorker(Yt2WorkerId)
        NowPlayingSupervisor.b = com.example.android.uamp.forapp.h(
                com.example.android.uamp.forapp.a.a(applicationContext).d)

    }
}

package app.music.settings

import com.google.android.api3.f0
import com.google.android.api3.m0

class NoticeResponseListener(val fragment: Fragment) : f0 {

    override fun a(sender: m0, packageData: Any) {
        val response = packageData as com.google.android.api3.notice.e
        fragment.onNoticeLoaded()
    }

    /**
     * Errors are dropped, so the fragment is never told that loading failed.
     */
    override fun b(sender: m0, exception: Exception) {
    }
}

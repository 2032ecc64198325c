package app.music.settings

import com.google.android.api3.RequestSender
import com.google.android.api3.AnyResponseListener as f0

class NoticeResponseListener(val fragment: Fragment) : f0 {

    override fun onResponse(sender: RequestSender, packageData: Any) {
        val response = packageData as com.google.android.api3.notice.NoticeResponse
        fragment.refreshNotice()
    }

    /**
     * Errors are dropped, so the fragment is never told that loading failed.
     */
    override fun onError(sender: RequestSender, exception: Exception) {
    }
}

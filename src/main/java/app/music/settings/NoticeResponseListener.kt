/*
 * On success it casts the result to NoticeResponse, which throws ClassCastException for any other
 * type, and then asks the fragment to refresh its notice. onError does nothing.
 */
package app.music.settings

import com.google.android.api3.RequestSender
import com.google.android.api3.AnyResponseListener

class NoticeResponseListener(val fragment: Fragment) : AnyResponseListener {

    override fun onResponse(sender: RequestSender, result: Any) {
        val response = result as com.google.android.api3.notice.NoticeResponse
        fragment.refreshNotice()
    }

    override fun onError(sender: RequestSender, exception: Exception) {
    }
}

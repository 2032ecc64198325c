/*
 * Shows the settings screen and a notice fetched when the fragment is created. onCreate sends the
 * notice request and keeps it in noticeRequest; refreshNotice reads that request's response and
 * fills the notice row. The request's answer and the view can come in either order, which is why
 * refreshNotice checks for a binding. onViewCreated wires each settings row to a
 * SettingsClickListener with an action code and ends by calling refreshNotice.
 */
package app.music.settings

import android.os.Bundle
import android.view.View

import app.music.CountryStore
import app.music.databinding.FragmentSettingsBinding

import com.google.android.api3.RequestSender
import com.google.android.api3.notice.NoticeWorker
import com.supporter.BaseBindingFragment

class Fragment : BaseBindingFragment<FragmentSettingsBinding>() {
    /**
     * Null until onCreate runs; refreshNotice casts its response to NoticeResponse and shows
     * nothing while that response is null.
     */
    private var noticeRequest: RequestSender? = null

    private val noticeWorker = NoticeWorker()

    fun refreshNotice() {
        // The answer can come before the view exists or after it is gone; onViewCreated calls
        // this again once there is a view.
        if (binding == null) return
        (noticeRequest?.response as com.google.android.api3.notice.NoticeResponse?)?.apply {
            // The subtitle is appended only when it is not blank, so a title Update with subtitle
            // Fixes reads "Update - Fixes".
            binding!!.viewNotice.visibility = View.VISIBLE
            binding!!.textViewNotice.text = title
            if (subTitle.isNotBlank()) binding!!.textViewNotice.append(" - $subTitle")
            // The click listener gets code 0 and the notice response itself.
            binding!!.viewNotice.setOnClickListener(DispatchClickListener(this@Fragment, 0, this))
            // A badge of zero leaves the badge view untouched; nothing here hides it again.
            if (badge != 0L) {
                binding!!.textViewNoticeBadge.visibility = View.VISIBLE
                binding!!.textViewNoticeBadge.text = badge.toString()
            }
        }
    }

    /**
     * An earlier request gets cancel() before being replaced. The new request is kept so that
     * refreshNotice can read its result.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        noticeRequest?.cancel()
        val request = noticeWorker.request(forceRefresh = true)
        request.send(NoticeResponseListener(this))
        noticeRequest = request
    }

    override fun onViewCreated(view: View) {
        binding!!.textViewTrending.text = CountryStore.getCurrentCountry().name
        binding!!.viewTrending.setOnClickListener(SettingsClickListener(this, 0))
        binding!!.viewRating.setOnClickListener(SettingsClickListener(this, 2))
        binding!!.viewShare.setOnClickListener(SettingsClickListener(this, 3))
        binding!!.viewPp.setOnClickListener(SettingsClickListener(this, 4))
        binding!!.viewDmca.setOnClickListener(SettingsClickListener(this, 5))
        binding!!.viewSendFeedback.setOnClickListener(FeedbackEmailListener())
        // This replaces the listener set on viewShare above; action 6 shares the app in the same
        // way as action 3.
        binding!!.viewShare.setOnClickListener(SettingsClickListener(this, 6))
        binding!!.viewPremium.setOnClickListener(SettingsClickListener(this, 7))
        binding!!.viewRecoveryOldData.setOnClickListener(SettingsClickListener(this, 8))
        // Action 9 matches no numbered branch in SettingsClickListener, so it reaches the else
        // branch that clears the cache.
        binding!!.viewSearchClearer.setOnClickListener(SettingsClickListener(this, 9))
        binding!!.viewAbout.setOnClickListener(SettingsClickListener(this, 1))
        refreshNotice()
    }
}

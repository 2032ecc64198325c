package com.google.android.api3.notice

import android.app.Activity
import android.net.Uri
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.thecore.UrlLauncher

/**
 * Dialog callback that opens noUrl if set; otherwise the click does nothing.
 */
class OnNoClicked(val notice:AlertNotice, val activity:Activity): (MaterialDialog)->Unit {
    override fun invoke(dialog: MaterialDialog) {
        notice.noUrl?.let {
            UrlLauncher.openUrl(activity,Uri.parse(it))
        }
    }
}

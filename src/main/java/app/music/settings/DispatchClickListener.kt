package app.music.settings

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.thecore.ContextChecker

/**
 * One listener class serves click behaviours, chosen by type. owner and payload are cast per
 * branch, so a type paired with the wrong objects throws ClassCastException on click.
 */
class DispatchClickListener : View.OnClickListener {

    val type: Int

    val owner: Any
    val payload: Any

    constructor(owner: Any, type: Int, payload: Any) {
        this.type = type
        this.owner = owner
        this.payload = payload
    }

    override fun onClick(view: View) {
        when (this.type) {
            // Type 0 shows the dialog only when activityIfAlive yields an activity and the response's
            // action is non-null. The negative button is added only when noLabel is non-null.
            0 -> {
                val fragment: Fragment = owner as Fragment
                val response = payload as com.google.android.api3.notice.NoticeResponse
                val activity: FragmentActivity? = ContextChecker.activityIfAlive(fragment)
                if (activity != null) {
                    val actionShowFromNotice: com.google.android.api3.notice.AlertNotice? = response.action
                    if (actionShowFromNotice != null) {
                        val dialog = MaterialDialog(activity)
                        dialog.title(text = actionShowFromNotice.title)
                        dialog.message(text = actionShowFromNotice.message)
                        dialog.positiveButton(
                            text = actionShowFromNotice.yesLabel,
                            click = com.google.android.api3.notice.OnYesClicked(actionShowFromNotice, activity)
                        )
                        val no: String? = actionShowFromNotice.noLabel
                        if (no != null) {
                            dialog.negativeButton(
                                text = no,
                                click = com.google.android.api3.notice.OnNoClicked(actionShowFromNotice, activity)
                            )
                        }
                        dialog.show()
                    }
                }
            }
        }
    }
}

package app.music.settings

import android.view.View
import androidx.fragment.app.l0
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.t
import com.google.android.material.snackbar.v
import com.google.android.thecore.b0
import com.ironsource.s7

/**
 * One listener class serves three click behaviours, chosen by type. owner and payload are cast per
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
            // Type 0 shows the dialog only when b0.b yields an activity and the response's f is
            // non-null. The negative button is added only when e is non-null.
            0 -> {
                val fragment: Fragment = owner as Fragment
                val response = payload as com.google.android.api3.notice.e
                val activity: l0? = b0.b(fragment)
                if (activity != null) {
                    val actionShowFromNotice: com.google.android.api3.notice.d? = response.f
                    if (actionShowFromNotice != null) {
                        val dialog = MaterialDialog(activity)
                        dialog.title(text = actionShowFromNotice.a)
                        dialog.message(text = actionShowFromNotice.b)
                        dialog.positiveButton(
                            text = actionShowFromNotice.c,
                            click = com.google.android.api3.notice.b(actionShowFromNotice, activity)
                        )
                        val no: String? = actionShowFromNotice.e
                        if (no != null) {
                            dialog.negativeButton(
                                text = no,
                                click = com.google.android.api3.notice.c(actionShowFromNotice, activity)
                            )
                        }
                        dialog.show()
                    }
                }
            }
            1 -> {
                // Type 1 runs the wrapped listener first, then calls b(1) on the owner.
                val snackBarView: t = owner as v
                val bottomNavigationActivity1: View.OnClickListener = payload as View.OnClickListener
                bottomNavigationActivity1.onClick(view)
                snackBarView.b(1)
            }
            else -> {
                // Any other type passes the payload to the owner's i. The click does nothing when
                // i is null.
                val source: s7 = owner as s7
                val pair: s7.b = payload as s7.b
                val n: s7.a? = source.i
                if (n != null) {
                    n.a(pair)
                }
            }
        }
    }
}

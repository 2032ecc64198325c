// Moved aside from src/main/java/app/music/settings/DispatchClickListener.kt, unchanged and not
// compiled: the imports and the `when (this.type)` branches 1 and else of the first commit's
// DispatchClickListener. They reach Material's snackbar internals and the IronSource SDK and were
// dropped from the live class, which keeps type 0 (the notice dialog).
import com.google.android.material.snackbar.t
import com.google.android.material.snackbar.v
import com.ironsource.s7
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

// Moved aside from src/main/java/app/music/home/ClickDispatcher.kt, unchanged and not compiled:
// the imports and the `when (type)` branches 2-8 and else of the first commit's ClickDispatcher.
// They reach third-party internals (Play Core app update, AppLovin native ads, the adapter
// library's load-more retry, Material's text-field end icons) and were dropped from the live
// class, which keeps types 0 and 1.
import android.text.method.PasswordTransformationMethod
import com.AppUpdater
import com.applovin.impl.a.a.a_2
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.material.textfield.b0
            /**
             * Type 2 casts target to AppUpdater and works only through its updateManager. The
             * package name it reads goes into both the log line and the request of the connected
             * case.
             */
            2->{
                ((target as AppUpdater)).updateManager.apply {
                    val packageName:String = this.c.packageName;
                    val service = this.a;
                    // connection is read once from service, so the null check and the b call below
                    // use the same value.
                    val connection = service.a;
                    // With no connection, error code -9 is logged and a task failed with it is
                    // built, and no request is sent.
                    if (connection == null) {
                        com.google.android.play.core.appupdate.t.e.b("onError(%d)", -9);
                        com.google.android.play.core.tasks.t<Void>().g(com.google.android.play.core.install.a(-9));
                    } else {
                        // The connected case logs the package name, then uses one task source
                        // object twice: inside the request built from service, and as the second
                        // argument of b.
                        com.google.android.play.core.appupdate.t.e.d("completeUpdate(%s)", packageName);
                        val source = com.google.android.play.core.tasks.p<Void>();
                        connection.b(com.google.android.play.core.appupdate.p(service, source, source, packageName), source);
                    }
                }
            }
            3-> {
                // Types 3, 4, 5 and 8 each forward to one call on the cast target, with the
                // clicked view for 3 to 5. A target of another class makes the cast throw
                // ClassCastException.
                a_2.e(target as a_2, view)
            }

            4->{
                com.applovin.impl.a.a.b.a.c.a(target as com.applovin.impl.a.a.b.a.c, view);
            }
            5->{
                MaxNativeAdView.b(target as MaxNativeAd, view);
            }
            6->{
                val module = target as com.chad.library.adapter.base.module.b;
                // Only this status decides the outcome. A click while d_3 holds Loading, or any
                // state other than Fail or Complete, changes nothing.
                val status = module.d_3;
                // Retry loading more after a failed or completed load.
                if (status == com.chad.library.adapter.base.loadmore.c.Fail || status == com.chad.library.adapter.base.loadmore.c.Complete) {
                    val loading = com.chad.library.adapter.base.loadmore.c.Loading;
                    if (status != loading) {
                        // d_3 becomes Loading before the item at position c() is redrawn and
                        // before the next step runs. A second click while it stays Loading fails
                        // the outer check and is ignored.
                        module.d_3 = loading;
                        module.a.notifyItemChanged(module.c());
                        module.d_3 = loading;
                        // With a view available the next step is posted to it, so it runs later on
                        // the UI thread. Without one it runs at once if b is set.
                        val attachedView = module.a.h;
                        if (attachedView != null) {
                            attachedView.post(androidx.activity.b(module, 29));
                        } else {
                            module.b?.a();
                        }
                    }
                }
            }
            7->{
                val delegate = target as com.google.android.material.textfield.e;
                val editText = delegate.i;
                // A null field makes the click a no-op.
                if (editText != null) {
                    // A null text skips the clear, but q still runs.
                    editText.text?.clear();
                    delegate.q();
                }
            }
            8->{
                (target as com.google.android.material.textfield.m).u();
            }
            else ->{
                // Any type not matched above lands here, so target must be a b0 or the cast
                // throws.
                val delegate = target as b0;
                val editText = delegate.f;
                if (editText != null) {
                    // Replacing transformationMethod can move the cursor, so the selection end is
                    // saved first and put back afterwards.
                    val selectionEnd = editText.selectionEnd;
                    // Toggles between masked and plain text.
                    if (editText.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null;
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance();
                    }
                    // A negative value means no selection, which setSelection would reject.
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd);
                    }
                    // As in type 7, q runs after the field changes, and only when the field
                    // exists.
                    delegate.q();
                }
            }

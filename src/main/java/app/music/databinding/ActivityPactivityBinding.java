package app.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.Musie.Musisimplemusicaudioplayer.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds typed references to the views of the activity_pactivity layout. All seventeen fields are
 * required, and bind never returns an instance with a null field.
 */
public final class ActivityPactivityBinding implements ViewBinding {
    public final LottieAnimationView animationView;
    public final ConstraintLayout buttonPackage00;
    public final ConstraintLayout buttonPackage01;
    public final ConstraintLayout buttonPackage02;
    public final ImageView imageViewClose;
    private final ConstraintLayout rootView;
    public final TextView textViewBot;
    public final TextView textViewHeader;
    public final TextView textViewHeaderSub;
    public final TextView textViewLifetimePrice;
    public final TextView textViewMonPrice;
    public final TextView textViewYearPrice;
    public final ConstraintLayout viewPackage00;
    public final ConstraintLayout viewPackage01;
    public final ConstraintLayout viewPackage02;
    public final ConstraintLayout viewPackageContainer;
    public final TextView viewPurchasing;

    /**
     * Every parameter is positional, and eight of them are ConstraintLayout and seven are
     * TextView. Swapping two arguments of the same type still compiles but binds the wrong view to
     * a field, so the bind call must keep this order.
     */
    private ActivityPactivityBinding(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8, TextView textView7) {
        this.rootView = constraintLayout;
        this.animationView = lottieAnimationView;
        this.buttonPackage00 = constraintLayout2;
        this.buttonPackage01 = constraintLayout3;
        this.buttonPackage02 = constraintLayout4;
        this.imageViewClose = imageView;
        this.textViewBot = textView;
        this.textViewHeader = textView2;
        this.textViewHeaderSub = textView3;
        this.textViewLifetimePrice = textView4;
        this.textViewMonPrice = textView5;
        this.textViewYearPrice = textView6;
        this.viewPackage00 = constraintLayout5;
        this.viewPackage01 = constraintLayout6;
        this.viewPackage02 = constraintLayout7;
        this.viewPackageContainer = constraintLayout8;
        this.viewPurchasing = textView7;
    }

    public static ActivityPactivityBinding bind(View view) {
        // i is updated before each lookup, so the message thrown at the end names the ID that
        // failed.
        int i = R.id.animation_view;
        // If a view with this ID exists but has another type, the cast throws ClassCastException
        // instead of reaching the missing-view exception.
        LottieAnimationView lottieAnimationView = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.animation_view);
        if (lottieAnimationView != null) {
            i = R.id.buttonPackage00;
            ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.buttonPackage00);
            if (constraintLayout != null) {
                i = R.id.buttonPackage01;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.buttonPackage01);
                if (constraintLayout2 != null) {
                    i = R.id.buttonPackage02;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.buttonPackage02);
                    if (constraintLayout3 != null) {
                        i = R.id.image_view_close;
                        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_view_close);
                        if (imageView != null) {
                            i = R.id.text_view_bot;
                            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_view_bot);
                            if (textView != null) {
                                i = R.id.text_view_header;
                                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_view_header);
                                if (textView2 != null) {
                                    i = R.id.text_view_header_sub;
                                    TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_view_header_sub);
                                    if (textView3 != null) {
                                        i = R.id.text_view_lifetime_price;
                                        TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_view_lifetime_price);
                                        if (textView4 != null) {
                                            i = R.id.text_view_mon_price;
                                            TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_view_mon_price);
                                            if (textView5 != null) {
                                                i = R.id.text_view_year_price;
                                                TextView textView6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_view_year_price);
                                                if (textView6 != null) {
                                                    // The viewPackage fields are looked up separately
                                                    // from the buttonPackage fields. All of them must
                                                    // exist, even if a layout change merges them
                                                    // visually.
                                                    i = R.id.view_package_00;
                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_package_00);
                                                    if (constraintLayout4 != null) {
                                                        i = R.id.view_package_01;
                                                        ConstraintLayout constraintLayout5 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_package_01);
                                                        if (constraintLayout5 != null) {
                                                            i = R.id.view_package_02;
                                                            ConstraintLayout constraintLayout6 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_package_02);
                                                            if (constraintLayout6 != null) {
                                                                i = R.id.view_package_container;
                                                                ConstraintLayout constraintLayout7 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_package_container);
                                                                if (constraintLayout7 != null) {
                                                                    i = R.id.view_purchasing;
                                                                    TextView textView7 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_purchasing);
                                                                    if (textView7 != null) {
                                                                        // The root view itself is cast to ConstraintLayout.
                                                                        // A layout whose root has any other type fails here
                                                                        // after all the child lookups have already
                                                                        // succeeded.
                                                                        return new ActivityPactivityBinding((ConstraintLayout) view, lottieAnimationView, constraintLayout, constraintLayout2, constraintLayout3, imageView, textView, textView2, textView3, textView4, textView5, textView6, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, textView7);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first null lookup is reported. The lookups after it never run, so a layout
        // missing several IDs needs several runs to reveal them all.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * No parent is given, so the returned root has no layout parameters from a container and is
     * not attached.
     */
    public static ActivityPactivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The layout is inflated with attachToRoot false and is attached only when z is true. Passing
     * z as true with a null viewGroup throws at addView.
     */
    public static ActivityPactivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_pactivity, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

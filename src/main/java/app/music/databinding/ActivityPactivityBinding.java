/*
 * Binds the activity_pactivity layout: a ConstraintLayout root with a Lottie animation, a close
 * image, header and footer texts, three price texts, three package views with matching package
 * buttons, a package container and a purchasing text. bind walks sixteen required IDs in order,
 * from animation_view to view_purchasing. It throws on the first one that is not found, and
 * otherwise passes them all to the private constructor. The inflate overloads only create the view
 * tree and delegate to bind, so bind alone decides whether a binding exists.
 */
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

public final class ActivityPactivityBinding implements ViewBinding {
    public final LottieAnimationView animationView;
    /**
     * Set from the view with ID buttonPackage00, which bind holds in a local named rootView.
     */
    public final ConstraintLayout buttonPackage00;
    public final ConstraintLayout buttonPackage01;
    public final ConstraintLayout buttonPackage02;
    public final ImageView imageViewClose;
    /**
     * The view passed to bind, cast to ConstraintLayout; unlike every other field it is not found
     * by ID lookup.
     */
    private final ConstraintLayout rootView;
    public final TextView textViewBot;
    public final TextView textViewHeader;
    public final TextView textViewHeaderSub;
    public final TextView textViewLifetimePrice;
    public final TextView textViewMonPrice;
    public final TextView textViewYearPrice;
    /**
     * Set from view_package_00, which bind holds in a local named buttonPackage02.
     */
    public final ConstraintLayout viewPackage00;
    public final ConstraintLayout viewPackage01;
    public final ConstraintLayout viewPackage02;
    /**
     * Set from view_package_container, which bind holds in a local named viewPackage02.
     */
    public final ConstraintLayout viewPackageContainer;
    public final TextView viewPurchasing;

    /**
     * Only bind calls this constructor. Most parameters are ConstraintLayout or TextView, so a
     * swapped argument would still compile, and the call must follow this exact order.
     */
    private ActivityPactivityBinding(ConstraintLayout rootView, LottieAnimationView animationView, ConstraintLayout buttonPackage00, ConstraintLayout buttonPackage01, ConstraintLayout buttonPackage02, ImageView imageViewClose, TextView textViewBot, TextView textViewHeader, TextView textViewHeaderSub, TextView textViewLifetimePrice, TextView textViewMonPrice, TextView textViewYearPrice, ConstraintLayout viewPackage00, ConstraintLayout viewPackage01, ConstraintLayout viewPackage02, ConstraintLayout viewPackageContainer, TextView viewPurchasing) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.buttonPackage00 = buttonPackage00;
        this.buttonPackage01 = buttonPackage01;
        this.buttonPackage02 = buttonPackage02;
        this.imageViewClose = imageViewClose;
        this.textViewBot = textViewBot;
        this.textViewHeader = textViewHeader;
        this.textViewHeaderSub = textViewHeaderSub;
        this.textViewLifetimePrice = textViewLifetimePrice;
        this.textViewMonPrice = textViewMonPrice;
        this.textViewYearPrice = textViewYearPrice;
        this.viewPackage00 = viewPackage00;
        this.viewPackage01 = viewPackage01;
        this.viewPackage02 = viewPackage02;
        this.viewPackageContainer = viewPackageContainer;
        this.viewPurchasing = viewPurchasing;
    }

    public static ActivityPactivityBinding bind(View view) {
        // id is updated before each lookup, so the message thrown at the end names the ID that
        // failed.
        int id = R.id.animation_view;
        // animation_view is the first ID checked, so a layout missing several views reports this
        // one before the rest.
        LottieAnimationView animationView = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.animation_view);
        if (animationView != null) {
            id = R.id.buttonPackage00;
            // From here the ConstraintLayout locals carry the name of the slot before the ID they
            // hold. rootView holds buttonPackage00, buttonPackage00 holds buttonPackage01, and so
            // on up to viewPackage02, which holds view_package_container. Only the argument
            // positions at the constructor call line them up with the right fields.
            ConstraintLayout rootView = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.buttonPackage00);
            if (rootView != null) {
                id = R.id.buttonPackage01;
                ConstraintLayout buttonPackage00 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.buttonPackage01);
                if (buttonPackage00 != null) {
                    id = R.id.buttonPackage02;
                    ConstraintLayout buttonPackage01 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.buttonPackage02);
                    if (buttonPackage01 != null) {
                        id = R.id.image_view_close;
                        // Unlike the ConstraintLayout locals, the image and text locals are named
                        // after the ID they hold.
                        ImageView imageViewClose = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_view_close);
                        if (imageViewClose != null) {
                            id = R.id.text_view_bot;
                            TextView textViewBot = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_view_bot);
                            if (textViewBot != null) {
                                id = R.id.text_view_header;
                                TextView textViewHeader = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_view_header);
                                if (textViewHeader != null) {
                                    id = R.id.text_view_header_sub;
                                    TextView textViewHeaderSub = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_view_header_sub);
                                    if (textViewHeaderSub != null) {
                                        id = R.id.text_view_lifetime_price;
                                        TextView textViewLifetimePrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_view_lifetime_price);
                                        if (textViewLifetimePrice != null) {
                                            id = R.id.text_view_mon_price;
                                            TextView textViewMonPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_view_mon_price);
                                            if (textViewMonPrice != null) {
                                                id = R.id.text_view_year_price;
                                                TextView textViewYearPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_view_year_price);
                                                if (textViewYearPrice != null) {
                                                    id = R.id.view_package_00;
                                                    // This local holds view_package_00, not a button,
                                                    // and it is passed in the viewPackage00 position.
                                                    ConstraintLayout buttonPackage02 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_package_00);
                                                    if (buttonPackage02 != null) {
                                                        id = R.id.view_package_01;
                                                        ConstraintLayout viewPackage00 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_package_01);
                                                        if (viewPackage00 != null) {
                                                            id = R.id.view_package_02;
                                                            ConstraintLayout viewPackage01 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_package_02);
                                                            if (viewPackage01 != null) {
                                                                id = R.id.view_package_container;
                                                                // This local holds the container view, which lands
                                                                // in the viewPackageContainer field.
                                                                ConstraintLayout viewPackage02 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_package_container);
                                                                if (viewPackage02 != null) {
                                                                    id = R.id.view_purchasing;
                                                                    TextView viewPurchasing = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_purchasing);
                                                                    if (viewPurchasing != null) {
                                                                        // Tracing the arguments: the third, rootView (ID
                                                                        // buttonPackage00), fills buttonPackage00; the
                                                                        // thirteenth, buttonPackage02 (ID view_package_00),
                                                                        // fills viewPackage00; the sixteenth, viewPackage02
                                                                        // (ID view_package_container), fills
                                                                        // viewPackageContainer. The first argument is view
                                                                        // itself, cast only here, after all sixteen lookups
                                                                        // succeed.
                                                                        return new ActivityPactivityBinding((ConstraintLayout) view, animationView, rootView, buttonPackage00, buttonPackage01, imageViewClose, textViewBot, textViewHeader, textViewHeaderSub, textViewLifetimePrice, textViewMonPrice, textViewYearPrice, buttonPackage02, viewPackage00, viewPackage01, viewPackage02, viewPurchasing);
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
        // Reached as soon as any lookup returns null. view is never cast on this path, so the
        // message needs only its Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityPactivityBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root without parent-built LayoutParams and unattached; the
        // caller decides where the view goes.
        return inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the view given to bind, not any of the package layouts.
        return this.rootView;
    }

    /**
     * The layout is inflated with attachToRoot false and is attached only when attachToParent is true. Passing
     * attachToParent as true with a null parent throws at addView.
     */
    public static ActivityPactivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent even when not attaching lets the inflater build LayoutParams for the root
        // from the layout's layout_ attributes.
        View root = inflater.inflate(R.layout.activity_pactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view still throws once the root is already in
        // parent.
        return bind(root);
    }
}

/*
 * Binds the views of the activity_main layout, whose root is a DrawerLayout holding an app bar, a
 * toolbar, bottom navigation and a small card with an image, a text and two image buttons. The
 * inflate overloads build the view tree from the layout and pass its root to bind. bind looks up
 * each required child by ID in a fixed order, and either returns a binding holding all of them or
 * throws naming the first ID that was not found. Every field is set once by the private
 * constructor, so a binding can only be made through bind or inflate.
 */
package app.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.Musie.Musisimplemusicaudioplayer.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
    public final AppBarLayout barLayout;
    /**
     * Holds the same DrawerLayout object as rootView, because bind passes the root for both; no
     * child lookup is done for it.
     */
    public final DrawerLayout container;
    public final ImageView imageViewMini;
    public final ImageView imageViewMiniClose;
    public final ImageView imageViewMiniPlayPause;
    public final BottomNavigationView navView;
    /**
     * The view handed to bind, cast to DrawerLayout; getRoot returns it.
     */
    private final DrawerLayout rootView;
    public final TextView textViewMini;
    public final Toolbar theToolbar;
    public final CardView viewImageView;
    public final CardView viewMini;

    /**
     * Only bind calls this constructor, and several parameters share a type. A swapped argument
     * would still compile, so the order at the call must follow the parameters.
     */
    private ActivityMainBinding(DrawerLayout rootView, AppBarLayout barLayout, DrawerLayout container, ImageView imageViewMini, ImageView imageViewMiniClose, ImageView imageViewMiniPlayPause, BottomNavigationView navView, TextView textViewMini, Toolbar theToolbar, CardView viewImageView, CardView viewMini) {
        this.rootView = rootView;
        this.barLayout = barLayout;
        this.container = container;
        this.imageViewMini = imageViewMini;
        this.imageViewMiniClose = imageViewMiniClose;
        this.imageViewMiniPlayPause = imageViewMiniPlayPause;
        this.navView = navView;
        this.textViewMini = textViewMini;
        this.theToolbar = theToolbar;
        this.viewImageView = viewImageView;
        this.viewMini = viewMini;
    }

    /**
     * Lookups stop at the first null, so no ID after a missing one is checked.
     */
    public static ActivityMainBinding bind(View view) {
        // id always holds the ID currently being looked up, so the exception at the end names the
        // first view that came back null.
        int id = R.id.bar_layout;
        AppBarLayout barLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bar_layout);
        if (barLayout != null) {
            // The cast runs only after bar_layout is found. If the root is not a DrawerLayout,
            // this fails with a ClassCastException instead of the missing-view exception.
            DrawerLayout rootView = (DrawerLayout) view;
            id = R.id.image_view_mini;
            ImageView imageViewMini = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_view_mini);
            if (imageViewMini != null) {
                id = R.id.image_view_mini_close;
                ImageView imageViewMiniClose = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_view_mini_close);
                if (imageViewMiniClose != null) {
                    id = R.id.image_view_mini_play_pause;
                    ImageView imageViewMiniPlayPause = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_view_mini_play_pause);
                    if (imageViewMiniPlayPause != null) {
                        id = R.id.nav_view;
                        BottomNavigationView navView = (BottomNavigationView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.nav_view);
                        if (navView != null) {
                            id = R.id.text_view_mini;
                            TextView textViewMini = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_view_mini);
                            if (textViewMini != null) {
                                id = R.id.the_toolbar;
                                Toolbar theToolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.the_toolbar);
                                if (theToolbar != null) {
                                    id = R.id.view_image_view;
                                    CardView viewImageView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_image_view);
                                    if (viewImageView != null) {
                                        id = R.id.view_mini;
                                        CardView viewMini = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_mini);
                                        if (viewMini != null) {
                                            // rootView appears twice, first as the root and then
                                            // in the container position, so getRoot() and
                                            // container return one object.
                                            return new ActivityMainBinding(rootView, barLayout, rootView, imageViewMini, imageViewMiniClose, imageViewMiniPlayPause, navView, textViewMini, theToolbar, viewImageView, viewMini);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resources.getResourceName turns the numeric ID into its package:type/entry form. If only
        // the_toolbar is absent, the message ends with that entry's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no parent to build LayoutParams
        // from, and the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @Override
    public DrawerLayout getRoot() {
        // Always non-null, since bind never constructs a binding without a root.
        return this.rootView;
    }

    /**
     * The parent is passed with attachToRoot false so that its layout parameters apply to the new
     * root. The root is added by hand only when attachToParent is true, and in that case parent must not be
     * null.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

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

/**
 * Holds typed references to the views of the activity_main layout. Each field is set once in the
 * constructor and is never null once bind has returned.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final AppBarLayout barLayout;
    public final DrawerLayout container;
    public final ImageView imageViewMini;
    public final ImageView imageViewMiniClose;
    public final ImageView imageViewMiniPlayPause;
    public final BottomNavigationView navView;
    private final DrawerLayout rootView;
    public final TextView textViewMini;
    public final Toolbar theToolbar;
    public final CardView viewImageView;
    public final CardView viewMini;

    /**
     * The first and third parameters get the same DrawerLayout, so rootView and container always
     * point to one object.
     */
    private ActivityMainBinding(DrawerLayout drawerLayout, AppBarLayout appBarLayout, DrawerLayout drawerLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, BottomNavigationView bottomNavigationView, TextView textView, Toolbar toolbar, CardView cardView, CardView cardView2) {
        this.rootView = drawerLayout;
        this.barLayout = appBarLayout;
        this.container = drawerLayout2;
        this.imageViewMini = imageView;
        this.imageViewMiniClose = imageView2;
        this.imageViewMiniPlayPause = imageView3;
        this.navView = bottomNavigationView;
        this.textViewMini = textView;
        this.theToolbar = toolbar;
        this.viewImageView = cardView;
        this.viewMini = cardView2;
    }

    public static ActivityMainBinding bind(View view) {
        // i always holds the ID currently being looked up, so the exception at the end names the
        // first view that came back null.
        int i = R.id.bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bar_layout);
        if (appBarLayout != null) {
            // The root must itself be a DrawerLayout. Any other root type fails here with a
            // ClassCastException rather than the missing-view exception.
            DrawerLayout drawerLayout = (DrawerLayout) view;
            i = R.id.image_view_mini;
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_view_mini);
            if (imageView != null) {
                i = R.id.image_view_mini_close;
                ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_view_mini_close);
                if (imageView2 != null) {
                    i = R.id.image_view_mini_play_pause;
                    ImageView imageView3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image_view_mini_play_pause);
                    if (imageView3 != null) {
                        i = R.id.nav_view;
                        BottomNavigationView bottomNavigationView = (BottomNavigationView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.nav_view);
                        if (bottomNavigationView != null) {
                            i = R.id.text_view_mini;
                            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_view_mini);
                            if (textView != null) {
                                i = R.id.the_toolbar;
                                Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.the_toolbar);
                                if (toolbar != null) {
                                    i = R.id.view_image_view;
                                    CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_image_view);
                                    if (cardView != null) {
                                        i = R.id.view_mini;
                                        CardView cardView2 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_mini);
                                        if (cardView2 != null) {
                                            return new ActivityMainBinding(drawerLayout, appBarLayout, drawerLayout, imageView, imageView2, imageView3, bottomNavigationView, textView, toolbar, cardView, cardView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The lookups after it are skipped, so only the
        // first missing ID is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from one and is not attached
     * anywhere.
     */
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    /**
     * The parent is passed with attachToRoot false so that its layout parameters apply to the new
     * root. The root is added by hand only when z is true, and in that case viewGroup must not be
     * null.
     */
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

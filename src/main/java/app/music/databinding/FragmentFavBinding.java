/*
 * Binds the fragment_fav layout, a ConstraintLayout root with a RecyclerView and a
 * SwipeRefreshLayout. inflate creates the tree and passes its root to bind. bind requires both
 * children, checking recycle_view before swipeRefreshLayout, and throws on the first missing one.
 */
package app.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.Musie.Musisimplemusicaudioplayer.R;

public final class FragmentFavBinding implements ViewBinding {
    public final RecyclerView recycleView;
    /**
     * The view given to bind, cast to ConstraintLayout, rather than a child found by ID.
     */
    private final ConstraintLayout rootView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentFavBinding(ConstraintLayout rootView, RecyclerView recycleView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.recycleView = recycleView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public static FragmentFavBinding bind(View view) {
        // id tracks the current ID so the exception reports whichever lookup failed first.
        int id = R.id.recycle_view;
        RecyclerView recycleView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recycle_view);
        if (recycleView != null) {
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.swipeRefreshLayout);
            if (swipeRefreshLayout != null) {
                // view is cast only once both children are found, so a root of another type
                // surfaces here as a ClassCastException.
                return new FragmentFavBinding((ConstraintLayout) view, recycleView, swipeRefreshLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentFavBinding inflate(LayoutInflater inflater) {
        // null and false give a root that is not attached and has no parent-built LayoutParams.
        return inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Never null, since bind throws instead of building a binding without its children.
        return this.rootView;
    }

    /**
     * If attachToParent is true, parent must be non-null because the view is added to it directly.
     */
    public static FragmentFavBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

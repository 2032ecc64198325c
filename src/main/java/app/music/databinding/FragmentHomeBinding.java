/*
 * Binds the fragment_home layout, a ConstraintLayout root with a RecyclerView and a
 * SwipeRefreshLayout. inflate builds the tree and hands the root to bind. bind looks up
 * recycle_view, then swipeRefreshLayout, and throws naming whichever is missing first.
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

public final class FragmentHomeBinding implements ViewBinding {
    public final RecyclerView recycleView;
    /**
     * The view passed to bind, cast to ConstraintLayout rather than looked up among its children.
     */
    private final ConstraintLayout rootView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentHomeBinding(ConstraintLayout rootView, RecyclerView recycleView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.recycleView = recycleView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public static FragmentHomeBinding bind(View view) {
        // id follows each lookup so the thrown message names the first ID that came back null.
        int id = R.id.recycle_view;
        RecyclerView recycleView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recycle_view);
        if (recycleView != null) {
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.swipeRefreshLayout);
            if (swipeRefreshLayout != null) {
                // The cast of view runs only after both lookups succeed, so a root of another type
                // fails here with a ClassCastException.
                return new FragmentHomeBinding((ConstraintLayout) view, recycleView, swipeRefreshLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is unattached and gets no parent-built
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Non-null whenever a binding exists, because bind throws rather than return an incomplete
        // one.
        return this.rootView;
    }

    /**
     * With attachToParent true, parent must be non-null, since the root is added to it directly.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds the fragment_s layout, which has six required children: a FloatingSearchView, a
 * FragmentContainerView, a RecyclerView, a SwipeRefreshLayout, a TextView and a ConstraintLayout.
 * Each inflate overload inflates the layout without attaching it, adds it to the parent only when
 * asked, and passes the root to bind. bind looks up each child by ID in turn and either returns a
 * binding with all fields set or throws, naming the first missing ID.
 */
package app.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Musie.Musisimplemusicaudioplayer.R;
import com.arlib.floatingsearchview.FloatingSearchView;

public final class FragmentSBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FloatingSearchView floatingSearchView;

  /**
   * Only the container view is held here; any fragment placed inside it is managed by a
   * FragmentManager, not by this binding.
   */
  public final FragmentContainerView fragmentContainer;

  public final RecyclerView recycleView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView trendingTextView;

  public final ConstraintLayout trendingView;

  private FragmentSBinding(ConstraintLayout rootView, FloatingSearchView floatingSearchView,
      FragmentContainerView fragmentContainer, RecyclerView recycleView,
      SwipeRefreshLayout swipeRefreshLayout, TextView trendingTextView,
      ConstraintLayout trendingView) {
    this.rootView = rootView;
    this.floatingSearchView = floatingSearchView;
    this.fragmentContainer = fragmentContainer;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.trendingTextView = trendingTextView;
    this.trendingView = trendingView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is called on
   * it.
   */
  public static FragmentSBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, with layout params taken
    // from parent when one is given.
    View root = inflater.inflate(R.layout.fragment_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSBinding bind(View rootView) {
    int id;
    // Six lookups run in a fixed order. A null breaks out with id still set to that lookup, so the
    // throw below reports the first missing view.
    missingId: {
      id = R.id.floating_search_view;
      FloatingSearchView floatingSearchView = ViewBindings.findChildViewById(rootView, R.id.floating_search_view);
      if (floatingSearchView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, R.id.recycle_view);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.trending_text_view;
      TextView trendingTextView = ViewBindings.findChildViewById(rootView, R.id.trending_text_view);
      if (trendingTextView == null) {
        break missingId;
      }

      id = R.id.trending_view;
      ConstraintLayout trendingView = ViewBindings.findChildViewById(rootView, R.id.trending_view);
      if (trendingView == null) {
        break missingId;
      }

      // Requires the root of fragment_s to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new FragmentSBinding((ConstraintLayout) rootView, floatingSearchView, fragmentContainer,
          recycleView, swipeRefreshLayout, trendingTextView, trendingView);
    }
    // For example, a missing trending_view leaves id at R.id.trending_view, and the resolved name
    // ends in id/trending_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

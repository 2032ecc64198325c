/*
 * Binds the fragment_playlists layout in two steps. inflate builds the view tree and can attach it
 * to a parent; bind then finds seven required children by ID and stores them in final fields, or
 * throws naming the first one it cannot find. The children are a ConstraintLayout button, an icon,
 * a RecyclerView, a SwipeRefreshLayout, two LinearLayout containers and another ConstraintLayout.
 */
package app.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Musie.Musisimplemusicaudioplayer.R;

public final class FragmentPlaylistsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout buttonAdd;

  public final ImageView icon;

  public final RecyclerView recycleView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A LinearLayout here, while fragment_nplay declares a view_fav ID as a ConstraintLayout; each
   * binding's field types follow its own layout, so the fields are not interchangeable.
   */
  public final LinearLayout viewFav;

  public final ConstraintLayout viewPlaylist;

  public final LinearLayout viewRecent;

  private FragmentPlaylistsBinding(ConstraintLayout rootView, ConstraintLayout buttonAdd,
      ImageView icon, RecyclerView recycleView, SwipeRefreshLayout swipeRefreshLayout,
      LinearLayout viewFav, ConstraintLayout viewPlaylist, LinearLayout viewRecent) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.icon = icon;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewFav = viewFav;
    this.viewPlaylist = viewPlaylist;
    this.viewRecent = viewRecent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPlaylistsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it.
   */
  public static FragmentPlaylistsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView, so the inflated root, and not parent, is what gets bound and
    // returned.
    View root = inflater.inflate(R.layout.fragment_playlists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPlaylistsBinding bind(View rootView) {
    int id;
    // Seven lookups run in order. The first null breaks out to the throw, with id still holding
    // that lookup's ID.
    missingId: {
      id = R.id.button_add;
      ConstraintLayout buttonAdd = ViewBindings.findChildViewById(rootView, R.id.button_add);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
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

      id = R.id.view_fav;
      LinearLayout viewFav = ViewBindings.findChildViewById(rootView, R.id.view_fav);
      if (viewFav == null) {
        break missingId;
      }

      id = R.id.view_playlist;
      ConstraintLayout viewPlaylist = ViewBindings.findChildViewById(rootView, R.id.view_playlist);
      if (viewPlaylist == null) {
        break missingId;
      }

      id = R.id.view_recent;
      LinearLayout viewRecent = ViewBindings.findChildViewById(rootView, R.id.view_recent);
      if (viewRecent == null) {
        break missingId;
      }

      // Requires the root of fragment_playlists to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new FragmentPlaylistsBinding((ConstraintLayout) rootView, buttonAdd, icon, recycleView,
          swipeRefreshLayout, viewFav, viewPlaylist, viewRecent);
    }
    // For example, if view_recent is absent, id equals R.id.view_recent at the break, and the
    // resolved name ends in id/view_recent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

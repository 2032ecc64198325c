/*
 * Keeps typed references to every required child of the fragment_nplay layout, so callers reach
 * its seek bar, RecyclerView, circular image, text views and many ConstraintLayout containers
 * through fields instead of repeated lookups. Both inflate overloads lead to the three-argument
 * one, which inflates the layout, may attach it to a parent, and then hands the root to bind. bind
 * finds each child by ID and either builds the binding or throws for the first child it cannot
 * find. All fields are final and set once by the private constructor, so a binding never changes
 * after it is created.
 */
package app.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Musie.Musisimplemusicaudioplayer.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentNplayBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, kept private and exposed through getRoot, which narrows
   * the ViewBinding return type to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, as imageViewNext is. The field type must match the element in the
   * layout, because bind's generic lookup casts to it, and a mismatch throws ClassCastException
   * rather than the missing-view exception.
   */
  public final ConstraintLayout imageViewBack;

  public final ImageView imageViewClose;

  public final ImageView imageViewFav;

  public final ConstraintLayout imageViewNext;

  public final ImageView imageViewPlay;

  public final ImageView imageViewRp;

  public final ImageView imageViewShuffle;

  /**
   * Held as a CircleImageView from the hdodenhof library rather than a plain ImageView, so code
   * that sets images on it works with that type.
   */
  public final CircleImageView imageViewThumb;

  public final ImageView imageViewTimer;

  public final RecyclerView recycleView;

  public final SeekBar sliderView;

  public final TextView textViewDuration0;

  public final TextView textViewDuration1;

  public final TextView textViewSubtitle;

  public final TextView textViewTimer;

  public final TextView textViewTitle;

  public final ConstraintLayout viewBot;

  public final ConstraintLayout viewButtons;

  public final ConstraintLayout viewFav;

  public final ConstraintLayout viewMore;

  public final ConstraintLayout viewPlay;

  public final ConstraintLayout viewPlayNext;

  public final ConstraintLayout viewRp;

  public final ConstraintLayout viewShuffle;

  public final ConstraintLayout viewTime;

  public final ConstraintLayout viewTimer;

  public final ConstraintLayout viewTop;

  /**
   * Only bind calls this, after every argument has passed a null check, so each public field is
   * non-null for the life of the binding.
   */
  private FragmentNplayBinding(ConstraintLayout rootView, ConstraintLayout imageViewBack,
      ImageView imageViewClose, ImageView imageViewFav, ConstraintLayout imageViewNext,
      ImageView imageViewPlay, ImageView imageViewRp, ImageView imageViewShuffle,
      CircleImageView imageViewThumb, ImageView imageViewTimer, RecyclerView recycleView,
      SeekBar sliderView, TextView textViewDuration0, TextView textViewDuration1,
      TextView textViewSubtitle, TextView textViewTimer, TextView textViewTitle,
      ConstraintLayout viewBot, ConstraintLayout viewButtons, ConstraintLayout viewFav,
      ConstraintLayout viewMore, ConstraintLayout viewPlay, ConstraintLayout viewPlayNext,
      ConstraintLayout viewRp, ConstraintLayout viewShuffle, ConstraintLayout viewTime,
      ConstraintLayout viewTimer, ConstraintLayout viewTop) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.imageViewClose = imageViewClose;
    this.imageViewFav = imageViewFav;
    this.imageViewNext = imageViewNext;
    this.imageViewPlay = imageViewPlay;
    this.imageViewRp = imageViewRp;
    this.imageViewShuffle = imageViewShuffle;
    this.imageViewThumb = imageViewThumb;
    this.imageViewTimer = imageViewTimer;
    this.recycleView = recycleView;
    this.sliderView = sliderView;
    this.textViewDuration0 = textViewDuration0;
    this.textViewDuration1 = textViewDuration1;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTimer = textViewTimer;
    this.textViewTitle = textViewTitle;
    this.viewBot = viewBot;
    this.viewButtons = viewButtons;
    this.viewFav = viewFav;
    this.viewMore = viewMore;
    this.viewPlay = viewPlay;
    this.viewPlayNext = viewPlayNext;
    this.viewRp = viewRp;
    this.viewShuffle = viewShuffle;
    this.viewTime = viewTime;
    this.viewTimer = viewTimer;
    this.viewTop = viewTop;
  }

  /**
   * Returns the same view object that was passed to bind, so the binding and the view hierarchy
   * share one root.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller must add it to a hierarchy itself.
   */
  public static FragmentNplayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it.
   */
  public static FragmentNplayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // for root. When attachToRoot is true, inflate returns the parent instead, so attaching
    // separately with addView keeps root as the view that is bound and returned.
    View root = inflater.inflate(R.layout.fragment_nplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown after
    // root has already been added to parent.
    return bind(root);
  }

  public static FragmentNplayBinding bind(View rootView) {
    // Holds the ID of the lookup in progress. A failed lookup breaks out with this still set, so
    // the message after the block names the first missing view.
    int id;
    // Labeled block: a null lookup breaks out to the throw below, and reaching the return means
    // all 27 lookups succeeded.
    missingId: {
      id = R.id.image_view_back;
      // findChildViewById is generic, so its result is cast to the declared type on assignment;
      // null means no view with this ID was found under rootView.
      ConstraintLayout imageViewBack = ViewBindings.findChildViewById(rootView, R.id.image_view_back);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.image_view_close;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, R.id.image_view_close);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.image_view_fav;
      ImageView imageViewFav = ViewBindings.findChildViewById(rootView, R.id.image_view_fav);
      if (imageViewFav == null) {
        break missingId;
      }

      id = R.id.image_view_next;
      ConstraintLayout imageViewNext = ViewBindings.findChildViewById(rootView, R.id.image_view_next);
      if (imageViewNext == null) {
        break missingId;
      }

      id = R.id.image_view_play;
      ImageView imageViewPlay = ViewBindings.findChildViewById(rootView, R.id.image_view_play);
      if (imageViewPlay == null) {
        break missingId;
      }

      id = R.id.image_view_rp;
      ImageView imageViewRp = ViewBindings.findChildViewById(rootView, R.id.image_view_rp);
      if (imageViewRp == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so if this view and a later one are both absent, only this
      // ID is reported.
      id = R.id.image_view_shuffle;
      ImageView imageViewShuffle = ViewBindings.findChildViewById(rootView, R.id.image_view_shuffle);
      if (imageViewShuffle == null) {
        break missingId;
      }

      // The element with this ID must be a CircleImageView; any other view type fails the cast
      // instead of being reported as missing.
      id = R.id.image_view_thumb;
      CircleImageView imageViewThumb = ViewBindings.findChildViewById(rootView, R.id.image_view_thumb);
      if (imageViewThumb == null) {
        break missingId;
      }

      id = R.id.image_view_timer;
      ImageView imageViewTimer = ViewBindings.findChildViewById(rootView, R.id.image_view_timer);
      if (imageViewTimer == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, R.id.recycle_view);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.slider_view;
      SeekBar sliderView = ViewBindings.findChildViewById(rootView, R.id.slider_view);
      if (sliderView == null) {
        break missingId;
      }

      id = R.id.text_view_duration_0;
      TextView textViewDuration0 = ViewBindings.findChildViewById(rootView, R.id.text_view_duration_0);
      if (textViewDuration0 == null) {
        break missingId;
      }

      id = R.id.text_view_duration_1;
      TextView textViewDuration1 = ViewBindings.findChildViewById(rootView, R.id.text_view_duration_1);
      if (textViewDuration1 == null) {
        break missingId;
      }

      id = R.id.text_view_subtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, R.id.text_view_subtitle);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_timer;
      TextView textViewTimer = ViewBindings.findChildViewById(rootView, R.id.text_view_timer);
      if (textViewTimer == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, R.id.text_view_title);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view_bot;
      ConstraintLayout viewBot = ViewBindings.findChildViewById(rootView, R.id.view_bot);
      if (viewBot == null) {
        break missingId;
      }

      id = R.id.view_buttons;
      ConstraintLayout viewButtons = ViewBindings.findChildViewById(rootView, R.id.view_buttons);
      if (viewButtons == null) {
        break missingId;
      }

      id = R.id.view_fav;
      ConstraintLayout viewFav = ViewBindings.findChildViewById(rootView, R.id.view_fav);
      if (viewFav == null) {
        break missingId;
      }

      id = R.id.view_more;
      ConstraintLayout viewMore = ViewBindings.findChildViewById(rootView, R.id.view_more);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.view_play;
      ConstraintLayout viewPlay = ViewBindings.findChildViewById(rootView, R.id.view_play);
      if (viewPlay == null) {
        break missingId;
      }

      id = R.id.view_play_next;
      ConstraintLayout viewPlayNext = ViewBindings.findChildViewById(rootView, R.id.view_play_next);
      if (viewPlayNext == null) {
        break missingId;
      }

      id = R.id.view_rp;
      ConstraintLayout viewRp = ViewBindings.findChildViewById(rootView, R.id.view_rp);
      if (viewRp == null) {
        break missingId;
      }

      id = R.id.view_shuffle;
      ConstraintLayout viewShuffle = ViewBindings.findChildViewById(rootView, R.id.view_shuffle);
      if (viewShuffle == null) {
        break missingId;
      }

      id = R.id.view_time;
      ConstraintLayout viewTime = ViewBindings.findChildViewById(rootView, R.id.view_time);
      if (viewTime == null) {
        break missingId;
      }

      id = R.id.view_timer;
      ConstraintLayout viewTimer = ViewBindings.findChildViewById(rootView, R.id.view_timer);
      if (viewTimer == null) {
        break missingId;
      }

      id = R.id.view_top;
      ConstraintLayout viewTop = ViewBindings.findChildViewById(rootView, R.id.view_top);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after all 27 checks pass. The cast requires the root of fragment_nplay to be
      // a ConstraintLayout; any other root throws ClassCastException.
      return new FragmentNplayBinding((ConstraintLayout) rootView, imageViewBack, imageViewClose,
          imageViewFav, imageViewNext, imageViewPlay, imageViewRp, imageViewShuffle,
          imageViewThumb, imageViewTimer, recycleView, sliderView, textViewDuration0,
          textViewDuration1, textViewSubtitle, textViewTimer, textViewTitle, viewBot, viewButtons,
          viewFav, viewMore, viewPlay, viewPlayNext, viewRp, viewShuffle, viewTime, viewTimer,
          viewTop);
    }
    // getResourceName turns the stored int ID into its full package:type/entry name. For example,
    // a missing view_top gives a name ending in id/view_top, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller of inflate or bind gets an
    // exception instead of a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

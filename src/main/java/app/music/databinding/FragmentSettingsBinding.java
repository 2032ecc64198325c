/*
 * Binds the fragment_settings layout. Unlike the other bindings here, its root is a LinearLayout;
 * it holds three TextViews and twelve ConstraintLayout containers, all required. inflate builds
 * the view tree, attaches it to a parent only on request, and calls bind. bind looks up all
 * fifteen children by ID in a fixed order and builds the binding, or throws a NullPointerException
 * that names the first ID it could not find. Fields are final and assigned once in the private
 * constructor.
 */
package app.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Musie.Musisimplemusicaudioplayer.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * A LinearLayout root, so getRoot narrows its return type to LinearLayout instead of
   * ConstraintLayout.
   */
  private final LinearLayout rootView;

  public final TextView textViewNotice;

  public final TextView textViewNoticeBadge;

  /**
   * textViewTrending and viewTrending are separate views, bound from the separate IDs
   * text_view_trending and view_trending.
   */
  public final TextView textViewTrending;

  /**
   * Bound from R.id.view_About, with a capital A. Resource IDs are case-sensitive, so the layout
   * must use that exact spelling or bind reports the view as missing.
   */
  public final ConstraintLayout viewAbout;

  public final ConstraintLayout viewDmca;

  public final ConstraintLayout viewNotice;

  public final ConstraintLayout viewPp;

  public final ConstraintLayout viewPremium;

  public final ConstraintLayout viewPurchase;

  public final ConstraintLayout viewRating;

  public final ConstraintLayout viewRecoveryOldData;

  public final ConstraintLayout viewSearchClearer;

  public final ConstraintLayout viewSendFeedback;

  public final ConstraintLayout viewShare;

  public final ConstraintLayout viewTrending;

  /**
   * Only bind calls this, after every argument has passed a null check, so all fifteen public
   * fields are non-null.
   */
  private FragmentSettingsBinding(LinearLayout rootView, TextView textViewNotice,
      TextView textViewNoticeBadge, TextView textViewTrending, ConstraintLayout viewAbout,
      ConstraintLayout viewDmca, ConstraintLayout viewNotice, ConstraintLayout viewPp,
      ConstraintLayout viewPremium, ConstraintLayout viewPurchase, ConstraintLayout viewRating,
      ConstraintLayout viewRecoveryOldData, ConstraintLayout viewSearchClearer,
      ConstraintLayout viewSendFeedback, ConstraintLayout viewShare,
      ConstraintLayout viewTrending) {
    this.rootView = rootView;
    this.textViewNotice = textViewNotice;
    this.textViewNoticeBadge = textViewNoticeBadge;
    this.textViewTrending = textViewTrending;
    this.viewAbout = viewAbout;
    this.viewDmca = viewDmca;
    this.viewNotice = viewNotice;
    this.viewPp = viewPp;
    this.viewPremium = viewPremium;
    this.viewPurchase = viewPurchase;
    this.viewRating = viewRating;
    this.viewRecoveryOldData = viewRecoveryOldData;
    this.viewSearchClearer = viewSearchClearer;
    this.viewSendFeedback = viewSendFeedback;
    this.viewShare = viewShare;
    this.viewTrending = viewTrending;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it.
   */
  public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false means inflate returns the layout root and not parent, so
    // bind receives the LinearLayout it expects.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after root has already been added to
    // parent.
    return bind(root);
  }

  public static FragmentSettingsBinding bind(View rootView) {
    // Set before each lookup, so when a lookup fails and breaks out, it holds the ID to report.
    int id;
    // Fifteen lookups inside a labeled block. Any null breaks to the throw, and only the path
    // where all fifteen succeed reaches the return.
    missingId: {
      id = R.id.text_view_notice;
      TextView textViewNotice = ViewBindings.findChildViewById(rootView, R.id.text_view_notice);
      if (textViewNotice == null) {
        break missingId;
      }

      id = R.id.text_view_notice_badge;
      TextView textViewNoticeBadge = ViewBindings.findChildViewById(rootView, R.id.text_view_notice_badge);
      if (textViewNoticeBadge == null) {
        break missingId;
      }

      id = R.id.text_view_trending;
      TextView textViewTrending = ViewBindings.findChildViewById(rootView, R.id.text_view_trending);
      if (textViewTrending == null) {
        break missingId;
      }

      // The lookup uses the mixed-case ID view_About; a layout that spells it view_about defines a
      // different ID, and this check fails.
      id = R.id.view_About;
      ConstraintLayout viewAbout = ViewBindings.findChildViewById(rootView, R.id.view_About);
      if (viewAbout == null) {
        break missingId;
      }

      id = R.id.view_dmca;
      ConstraintLayout viewDmca = ViewBindings.findChildViewById(rootView, R.id.view_dmca);
      if (viewDmca == null) {
        break missingId;
      }

      id = R.id.view_notice;
      ConstraintLayout viewNotice = ViewBindings.findChildViewById(rootView, R.id.view_notice);
      if (viewNotice == null) {
        break missingId;
      }

      id = R.id.view_pp;
      ConstraintLayout viewPp = ViewBindings.findChildViewById(rootView, R.id.view_pp);
      if (viewPp == null) {
        break missingId;
      }

      id = R.id.view_premium;
      ConstraintLayout viewPremium = ViewBindings.findChildViewById(rootView, R.id.view_premium);
      if (viewPremium == null) {
        break missingId;
      }

      id = R.id.view_purchase;
      ConstraintLayout viewPurchase = ViewBindings.findChildViewById(rootView, R.id.view_purchase);
      if (viewPurchase == null) {
        break missingId;
      }

      id = R.id.view_rating;
      ConstraintLayout viewRating = ViewBindings.findChildViewById(rootView, R.id.view_rating);
      if (viewRating == null) {
        break missingId;
      }

      id = R.id.view_recovery_old_data;
      ConstraintLayout viewRecoveryOldData = ViewBindings.findChildViewById(rootView, R.id.view_recovery_old_data);
      if (viewRecoveryOldData == null) {
        break missingId;
      }

      id = R.id.view_search_clearer;
      ConstraintLayout viewSearchClearer = ViewBindings.findChildViewById(rootView, R.id.view_search_clearer);
      if (viewSearchClearer == null) {
        break missingId;
      }

      id = R.id.view_send_feedback;
      ConstraintLayout viewSendFeedback = ViewBindings.findChildViewById(rootView, R.id.view_send_feedback);
      if (viewSendFeedback == null) {
        break missingId;
      }

      id = R.id.view_share;
      ConstraintLayout viewShare = ViewBindings.findChildViewById(rootView, R.id.view_share);
      if (viewShare == null) {
        break missingId;
      }

      id = R.id.view_trending;
      ConstraintLayout viewTrending = ViewBindings.findChildViewById(rootView, R.id.view_trending);
      if (viewTrending == null) {
        break missingId;
      }

      // Requires the root of fragment_settings to be a LinearLayout, or the cast throws
      // ClassCastException.
      return new FragmentSettingsBinding((LinearLayout) rootView, textViewNotice, textViewNoticeBadge,
          textViewTrending, viewAbout, viewDmca, viewNotice, viewPp, viewPremium, viewPurchase,
          viewRating, viewRecoveryOldData, viewSearchClearer, viewSendFeedback, viewShare,
          viewTrending);
    }
    // For example, if view_share is absent, the break leaves id at R.id.view_share, and
    // getResourceName returns a name ending in id/view_share, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers of inflate or bind get an exception instead
    // of a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

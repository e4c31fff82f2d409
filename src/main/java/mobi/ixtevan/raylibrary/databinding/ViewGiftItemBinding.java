/*
 * Binds view_gift_item to a holder with its LinearLayout root, a CustomImageView and four
 * TextViews. inflate builds the tree and passes the root to bind. bind checks the five children in
 * order and either returns a complete holder or throws for the first view it cannot find.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;

/**
 * View binding for layout view_gift_item: the root and every child view with an id.
 */
public final class ViewGiftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView giftDescription;

  @NonNull
  public final CustomImageView giftPic;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final TextView pointsOrStatus;

  @NonNull
  public final TextView redeem;

  /**
   * Private, so a holder only exists once bind has found all five views.
   */
  private ViewGiftItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView giftDescription,
      @NonNull CustomImageView giftPic,
      @NonNull TextView giftTitle,
      @NonNull TextView pointsOrStatus,
      @NonNull TextView redeem) {
    this.rootView = rootView;
    this.giftDescription = giftDescription;
    this.giftPic = giftPic;
    this.giftTitle = giftTitle;
    this.pointsOrStatus = pointsOrStatus;
    this.redeem = redeem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the root joins the parent only through the addView below; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order description, picture, title, points-or-status, redeem. If
      // giftTitle and redeem were both missing, the exception would name giftTitle.
      id = R.id.giftDescription;
      TextView giftDescription = ViewBindings.findChildViewById(rootView, id);
      if (giftDescription == null) {
        break missingId;
      }

      id = R.id.giftPic;
      CustomImageView giftPic = ViewBindings.findChildViewById(rootView, id);
      if (giftPic == null) {
        break missingId;
      }

      id = R.id.giftTitle;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.pointsOrStatus;
      TextView pointsOrStatus = ViewBindings.findChildViewById(rootView, id);
      if (pointsOrStatus == null) {
        break missingId;
      }

      id = R.id.redeem;
      TextView redeem = ViewBindings.findChildViewById(rootView, id);
      if (redeem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewGiftItemBinding((LinearLayout) rootView, giftDescription, giftPic, giftTitle, pointsOrStatus, redeem);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated redeem-gifts layout and keeps typed references to nine of its child views, so
 * callers never search the view tree themselves. Either inflate builds the tree and passes it to
 * bind, or a caller passes an existing tree straight to bind. bind looks up each child by id and
 * builds the holder only when all nine are present. After that, getRoot and the public fields give
 * fixed access for the life of the object, and no state is shared between instances.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mobi.ixtevan.raylibrary.R;

/**
 * View binding for fragment_redeem_gifts.
 */
public final class FragmentRedeemGiftsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView referralCode;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView redeemablePoints;

  @NonNull
  public final ProgressBar giftsLoader;

  @NonNull
  public final LinearLayout giftsList;

  @NonNull
  public final LinearLayout emptyGiftsState;

  /**
   * Private, so every instance comes from bind, and only after all nine children have been found.
   */
  private FragmentRedeemGiftsBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loader, @NonNull LinearLayout container, @NonNull TextView referralCode, @NonNull ImageView copyIcon, @NonNull ImageView shareIcon, @NonNull TextView redeemablePoints, @NonNull ProgressBar giftsLoader, @NonNull LinearLayout giftsList, @NonNull LinearLayout emptyGiftsState) {
    this.rootView = rootView;
    this.loader = loader;
    this.container = container;
    this.referralCode = referralCode;
    this.copyIcon = copyIcon;
    this.shareIcon = shareIcon;
    this.redeemablePoints = redeemablePoints;
    this.giftsLoader = giftsLoader;
    this.giftsList = giftsList;
    this.emptyGiftsState = emptyGiftsState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the returned view is the layout's own root rather than
    // the parent; attaching is done by hand below. When attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_redeem_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemGiftsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the first view not found.
    // For example, if the loader is present but container is not, id equals R.id.container when
    // the block exits.
    missingId: {
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.referral_code;
      TextView referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.copy_icon;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.redeemable_points;
      TextView redeemablePoints = ViewBindings.findChildViewById(rootView, id);
      if (redeemablePoints == null) {
        break missingId;
      }

      id = R.id.gifts_loader;
      ProgressBar giftsLoader = ViewBindings.findChildViewById(rootView, id);
      if (giftsLoader == null) {
        break missingId;
      }

      id = R.id.gifts_list;
      LinearLayout giftsList = ViewBindings.findChildViewById(rootView, id);
      if (giftsList == null) {
        break missingId;
      }

      id = R.id.empty_gifts_state;
      LinearLayout emptyGiftsState = ViewBindings.findChildViewById(rootView, id);
      if (emptyGiftsState == null) {
        break missingId;
      }

      return new FragmentRedeemGiftsBinding((ConstraintLayout) rootView, loader, container, referralCode, copyIcon, shareIcon, redeemablePoints, giftsLoader, giftsList, emptyGiftsState);
    }
    // Reached only through a break. It turns the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a vertical set of three segmented buttons inside a LinearLayout root; each button is a
 * MaterialCardView with a ConstraintLayout, an icon and a label. inflate hands the tree to bind,
 * which resolves all twelve children in groups of four: drop-off, then hand-off, then prepare-car.
 * bind builds the holder only after every lookup succeeds. Any absent view ends the search and
 * raises a NullPointerException carrying the name of that first missing id.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import mobi.ixtevan.raylibrary.R;

/**
 * A view binding for the layout {@link mobi.ixtevan.raylibrary.R.layout#segmented_buttons_vertical_icons}.
 */
public final class SegmentedButtonsVerticalIconsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Drop-off group: card, inner ConstraintLayout, icon and label. The card is looked up first and
   * the label last.
   */
  @NonNull
  public final MaterialCardView dropOffCardview;

  @NonNull
  public final ConstraintLayout dropOffConstraint;

  @NonNull
  public final ImageView dropOffIcon;

  @NonNull
  public final TextView dropOffText;

  /**
   * Hand-off group, with the same four roles as the drop-off fields; it is searched after all of
   * them.
   */
  @NonNull
  public final MaterialCardView handOffCardview;

  @NonNull
  public final ConstraintLayout handOffConstraint;

  @NonNull
  public final ImageView handOffIcon;

  @NonNull
  public final TextView handOffText;

  /**
   * Prepare-car group, last in lookup order, so it is reported missing only when the other eight
   * views were found.
   */
  @NonNull
  public final MaterialCardView prepareCarCardview;

  @NonNull
  public final ConstraintLayout prepareCarConstraint;

  @NonNull
  public final ImageView prepareCarIcon;

  @NonNull
  public final TextView prepareCarText;

  /**
   * Parameter order matches the field groups and the argument order in bind. Several parameters
   * share a type, so reordering one side without the other would swap views without a compile
   * error.
   */
  private SegmentedButtonsVerticalIconsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView dropOffCardview,
      @NonNull ConstraintLayout dropOffConstraint,
      @NonNull ImageView dropOffIcon,
      @NonNull TextView dropOffText,
      @NonNull MaterialCardView handOffCardview,
      @NonNull ConstraintLayout handOffConstraint,
      @NonNull ImageView handOffIcon,
      @NonNull TextView handOffText,
      @NonNull MaterialCardView prepareCarCardview,
      @NonNull ConstraintLayout prepareCarConstraint,
      @NonNull ImageView prepareCarIcon,
      @NonNull TextView prepareCarText) {
    this.rootView = rootView;
    this.dropOffCardview = dropOffCardview;
    this.dropOffConstraint = dropOffConstraint;
    this.dropOffIcon = dropOffIcon;
    this.dropOffText = dropOffText;
    this.handOffCardview = handOffCardview;
    this.handOffConstraint = handOffConstraint;
    this.handOffIcon = handOffIcon;
    this.handOffText = handOffText;
    this.prepareCarCardview = prepareCarCardview;
    this.prepareCarConstraint = prepareCarConstraint;
    this.prepareCarIcon = prepareCarIcon;
    this.prepareCarText = prepareCarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentedButtonsVerticalIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentedButtonsVerticalIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the branch below does it and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.segmented_buttons_vertical_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentedButtonsVerticalIconsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the twelve lookups, so after a break it holds the failing
    // id. E.g. if hand_off_icon is absent, the four drop-off views and two hand-off views are
    // found, the exception names hand_off_icon, and nothing after it is searched.
    missingId: {
      id = R.id.drop_off_cardview;
      MaterialCardView dropOffCardview = ViewBindings.findChildViewById(rootView, id);
      if (dropOffCardview == null) {
        break missingId;
      }

      // Lookups search the views under the root, so this inner layout is found by its id even
      // though it sits inside a card.
      id = R.id.drop_off_constraint;
      ConstraintLayout dropOffConstraint = ViewBindings.findChildViewById(rootView, id);
      if (dropOffConstraint == null) {
        break missingId;
      }

      id = R.id.drop_off_icon;
      ImageView dropOffIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropOffIcon == null) {
        break missingId;
      }

      id = R.id.drop_off_text;
      TextView dropOffText = ViewBindings.findChildViewById(rootView, id);
      if (dropOffText == null) {
        break missingId;
      }

      id = R.id.hand_off_cardview;
      MaterialCardView handOffCardview = ViewBindings.findChildViewById(rootView, id);
      if (handOffCardview == null) {
        break missingId;
      }

      id = R.id.hand_off_constraint;
      ConstraintLayout handOffConstraint = ViewBindings.findChildViewById(rootView, id);
      if (handOffConstraint == null) {
        break missingId;
      }

      id = R.id.hand_off_icon;
      ImageView handOffIcon = ViewBindings.findChildViewById(rootView, id);
      if (handOffIcon == null) {
        break missingId;
      }

      id = R.id.hand_off_text;
      TextView handOffText = ViewBindings.findChildViewById(rootView, id);
      if (handOffText == null) {
        break missingId;
      }

      id = R.id.prepare_car_cardview;
      MaterialCardView prepareCarCardview = ViewBindings.findChildViewById(rootView, id);
      if (prepareCarCardview == null) {
        break missingId;
      }

      id = R.id.prepare_car_constraint;
      ConstraintLayout prepareCarConstraint = ViewBindings.findChildViewById(rootView, id);
      if (prepareCarConstraint == null) {
        break missingId;
      }

      id = R.id.prepare_car_icon;
      ImageView prepareCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (prepareCarIcon == null) {
        break missingId;
      }

      id = R.id.prepare_car_text;
      TextView prepareCarText = ViewBindings.findChildViewById(rootView, id);
      if (prepareCarText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise ClassCastException. Argument order must stay
      // aligned with the constructor parameters.
      return new SegmentedButtonsVerticalIconsBinding((LinearLayout) rootView, dropOffCardview, dropOffConstraint, dropOffIcon, dropOffText, handOffCardview, handOffConstraint, handOffIcon, handOffText, prepareCarCardview, prepareCarConstraint, prepareCarIcon, prepareCarText);
    }
    // Resource name of the first missing view, used in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

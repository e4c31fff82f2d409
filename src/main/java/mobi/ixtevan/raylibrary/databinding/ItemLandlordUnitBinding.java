/*
 * Gives typed access to the views of the item_landlord_unit layout, so callers can use them
 * without looking each one up. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up every required child by id and stops at the first one that is missing.
 * Otherwise it builds an immutable holder through the private constructor. getRoot returns the
 * same ConstraintLayout that bind received, so each binding belongs to exactly one inflated tree.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;

public final class ItemLandlordUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowRight;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final CustomImageView image;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, and bind has already confirmed that none of the
   * arguments is null.
   */
  private ItemLandlordUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowRight, @NonNull ConstraintLayout contentContainer,
      @NonNull CustomImageView image, @NonNull TextView location, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.contentContainer = contentContainer;
    this.image = image;
    this.location = location;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLandlordUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes are not turned into layout params
    // until the view is added to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLandlordUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and then added by hand. This keeps the
    // parent's layout params while the inflated root, not the parent, is still what reaches bind.
    // parent must be non-null whenever attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.item_landlord_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLandlordUnitBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.arrow_right;
      // The generic lookup takes its type from the variable it is assigned to, so a view of a
      // different class under this id throws ClassCastException instead of the missing-view error.
      AppCompatImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.image;
      CustomImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemLandlordUnitBinding((ConstraintLayout) rootView, arrowRight, contentContainer,
          image, location, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

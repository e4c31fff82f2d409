/*
 * Wraps the item_layout view tree in a holder of direct references: a root ConstraintLayout with a
 * barrier, an initials card and its text, a check box, an icon image and three info text views.
 * inflate always inflates without attaching, adds the root to the parent itself when asked, and
 * hands the root to bind. bind looks up each child by id in a fixed order and builds the holder
 * only if all eight are found. The first missing view stops the search and raises an exception
 * that names its id.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

import mobi.ixtevan.raylibrary.R;

/**
 * A view binding for {@link mobi.ixtevan.raylibrary.R.layout#item_layout}.
 */
@SuppressWarnings("all")
public final class ItemLayoutBinding implements ViewBinding {
  
  public final Barrier barrier;
  public final MaterialCardView initialsCard;
  public final TextView initialsText;
  public final MaterialCheckBox itemCheckBox;
  public final ShapeableImageView itemIconImage;
  public final AppCompatTextView primaryInfoText;
  public final AppCompatTextView secondaryInfoText;
  public final AppCompatTextView tertiaryInfoText;
  private final ConstraintLayout rootView;
  
  /**
   * Private, so bind is the only way to build an instance, and bind passes only non-null views.
   */
  private ItemLayoutBinding(ConstraintLayout rootView, Barrier barrier, MaterialCardView initialsCard,
      TextView initialsText, MaterialCheckBox itemCheckBox, ShapeableImageView itemIconImage,
      AppCompatTextView primaryInfoText, AppCompatTextView secondaryInfoText,
      AppCompatTextView tertiaryInfoText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.initialsCard = initialsCard;
    this.initialsText = initialsText;
    this.itemCheckBox = itemCheckBox;
    this.itemIconImage = itemIconImage;
    this.primaryInfoText = primaryInfoText;
    this.secondaryInfoText = secondaryInfoText;
    this.tertiaryInfoText = tertiaryInfoText;
  }
  
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
  
  public static ItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  public static ItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the parent shape the inflated layout params without
    // adding the view; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public static ItemLayoutBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each null lookup breaks out of this labelled block; reaching the code after it means a
    // required view was absent.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.initials_card;
      MaterialCardView initialsCard = ViewBindings.findChildViewById(rootView, id);
      if (initialsCard == null) {
        break missingId;
      }

      id = R.id.initials_text;
      TextView initialsText = ViewBindings.findChildViewById(rootView, id);
      if (initialsText == null) {
        break missingId;
      }

      id = R.id.item_check_box;
      MaterialCheckBox itemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckBox == null) {
        break missingId;
      }

      id = R.id.item_icon_image;
      ShapeableImageView itemIconImage = ViewBindings.findChildViewById(rootView, id);
      if (itemIconImage == null) {
        break missingId;
      }

      id = R.id.primary_info_text;
      AppCompatTextView primaryInfoText = ViewBindings.findChildViewById(rootView, id);
      if (primaryInfoText == null) {
        break missingId;
      }

      id = R.id.secondary_info_text;
      AppCompatTextView secondaryInfoText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInfoText == null) {
        break missingId;
      }

      id = R.id.tertiary_info_text;
      AppCompatTextView tertiaryInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryInfoText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here.
      return new ItemLayoutBinding((ConstraintLayout) rootView, barrier, initialsCard, initialsText,
          itemCheckBox, itemIconImage, primaryInfoText, secondaryInfoText, tertiaryInfoText);
    }
    // Turns the integer id into its resource name so that the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a profile icon layout: a FrameLayout root holding a card, an initials TextView and a
 * ShapeableImageView. inflate passes the inflated root to bind, which looks up the card, the text
 * and the image in that order. bind returns a holder only when all three are present.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.google.android.material.imageview.ShapeableImageView;

import mobi.ixtevan.raylibrary.R;

/**
 * A view binding for {@link mobi.ixtevan.raylibrary.R.layout#profile_icon_layout}.
 */
@SuppressWarnings("all")
public final class ProfileIconLayoutBinding implements ViewBinding {
  
  /**
   * These fields carry no nullness annotations, yet bind never stores null in any of them.
   */
  public final MaterialCardView initialsCard;
  public final TextView initialsText;
  public final ShapeableImageView itemIconImage;
  private final FrameLayout rootView;
  
  private ProfileIconLayoutBinding(FrameLayout rootView, MaterialCardView initialsCard, TextView initialsText, ShapeableImageView itemIconImage) {
    this.rootView = rootView;
    this.initialsCard = initialsCard;
    this.initialsText = initialsText;
    this.itemIconImage = itemIconImage;
  }
  
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
  
  public static ProfileIconLayoutBinding inflate(LayoutInflater inflater) {
    // No parent and no attach, so the result is a standalone tree.
    return inflate(inflater, null, false);
  }
  
  public static ProfileIconLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by hand below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.profile_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public static ProfileIconLayoutBinding bind(View rootView) {
    int id;
    // id tracks the current lookup, and on a break the message names it; e.g. card and text
    // present but image missing reports item_icon_image.
    missingId: {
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

      id = R.id.item_icon_image;
      ShapeableImageView itemIconImage = ViewBindings.findChildViewById(rootView, id);
      if (itemIconImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this throws ClassCastException.
      return new ProfileIconLayoutBinding((FrameLayout) rootView, initialsCard, initialsText, itemIconImage);
    }
    // Converts the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}


/*
 * Gives typed access to the views of the item_menu_sub_item layout, including a Material Chip.
 * inflate produces the view tree, and bind turns it into a binding. bind checks each required
 * child in turn and stops at the first missing id. The RelativeLayout root fills both rootView and
 * mainLayout. The remaining fields hold the children found under it, fixed once by the private
 * constructor.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.rayui.FFTextView;

public final class ItemMenuSubItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final Chip creditPriceChip;

  @NonNull
  public final RoundedImageView itemImage;

  @NonNull
  public final RoundedImageView itemImageOverlay;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final FFTextView layoutOutOfStock;

  /**
   * The same object as rootView. bind assigns it from the root cast, so it has no id check of its
   * own.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView orText;

  @NonNull
  public final FFTextView textViewIngrediants;

  @NonNull
  public final FFTextView textViewNumberOfOrder;

  @NonNull
  public final FFTextView textViewTitle;

  @NonNull
  public final FFTextView textViewTotal;

  /**
   * Private, so only bind creates instances, after every looked-up child has been found.
   */
  private ItemMenuSubItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardImage,
      @NonNull Chip creditPriceChip, @NonNull RoundedImageView itemImage,
      @NonNull RoundedImageView itemImageOverlay, @NonNull RelativeLayout layoutInfo,
      @NonNull FFTextView layoutOutOfStock, @NonNull RelativeLayout mainLayout,
      @NonNull TextView orText, @NonNull FFTextView textViewIngrediants,
      @NonNull FFTextView textViewNumberOfOrder, @NonNull FFTextView textViewTitle,
      @NonNull FFTextView textViewTotal) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.creditPriceChip = creditPriceChip;
    this.itemImage = itemImage;
    this.itemImageOverlay = itemImageOverlay;
    this.layoutInfo = layoutInfo;
    this.layoutOutOfStock = layoutOutOfStock;
    this.mainLayout = mainLayout;
    this.orText = orText;
    this.textViewIngrediants = textViewIngrediants;
    this.textViewNumberOfOrder = textViewNumberOfOrder;
    this.textViewTitle = textViewTitle;
    this.textViewTotal = textViewTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes are not applied as layout params at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root, not the parent, is returned. When attachToParent is
    // true, the view is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_menu_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuSubItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups follow field order. If card_image is present but credit_price_chip is absent, the
      // break leaves id at R.id.credit_price_chip, and that name is the one reported.
      id = R.id.card_image;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.credit_price_chip;
      // The Chip type comes from the variable through the generic lookup, so a view of another
      // class under this id throws ClassCastException.
      Chip creditPriceChip = ViewBindings.findChildViewById(rootView, id);
      if (creditPriceChip == null) {
        break missingId;
      }

      id = R.id.item_image;
      RoundedImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_image_overlay;
      RoundedImageView itemImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (itemImageOverlay == null) {
        break missingId;
      }

      id = R.id.layout_info;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_out_of_stock;
      FFTextView layoutOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutOfStock == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById looks only below the root and would
      // not match the root's own id. id is not reassigned, since this step cannot miss.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.or_text;
      TextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.textView_ingrediants;
      FFTextView textViewIngrediants = ViewBindings.findChildViewById(rootView, id);
      if (textViewIngrediants == null) {
        break missingId;
      }

      id = R.id.textView_number_of_order;
      FFTextView textViewNumberOfOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberOfOrder == null) {
        break missingId;
      }

      id = R.id.textView_title;
      FFTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textView_total;
      FFTextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      // Only reached once all eleven child lookups succeed. The cast yields the same
      // RelativeLayout already used for mainLayout, so any other root type would have failed
      // earlier.
      return new ItemMenuSubItemBinding((RelativeLayout) rootView, cardImage, creditPriceChip,
          itemImage, itemImageOverlay, layoutInfo, layoutOutOfStock, mainLayout, orText,
          textViewIngrediants, textViewNumberOfOrder, textViewTitle, textViewTotal);
    }
    // getResourceName expands the numeric id into package:type/name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

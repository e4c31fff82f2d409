/*
 * Binds one marketplace unit tile with an image, a name and a price under a ConstraintLayout root.
 * inflate builds the view tree, attaches it only on request, and passes it to bind. bind checks
 * the three ids in turn and builds the binding only when all are present; the first missing one
 * ends in a NullPointerException naming it.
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
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mobi.ixtevan.raylibrary.R;

/**
 * View binding for item_marketplace_unit.
 */
public final class ItemMarketplaceUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView unitImage;

  @NonNull
  public final TextView unitName;

  @NonNull
  public final TextView unitPrice;

  /**
   * Private; bind calls it only after all three views are non-null.
   */
  private ItemMarketplaceUnitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView unitImage, @NonNull TextView unitName, @NonNull TextView unitPrice) {
    this.rootView = rootView;
    this.unitImage = unitImage;
    this.unitName = unitName;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketplaceUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketplaceUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the tile root itself; if attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_marketplace_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketplaceUnitBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block jumps to the error path on the first missing view, with id holding that
    // view's id. If unit_name and unit_price are both absent, only unit_name is named.
    missingId: {
      id = R.id.unit_image;
      ImageView unitImage = ViewBindings.findChildViewById(rootView, id);
      if (unitImage == null) {
        break missingId;
      }

      id = R.id.unit_name;
      TextView unitName = ViewBindings.findChildViewById(rootView, id);
      if (unitName == null) {
        break missingId;
      }

      id = R.id.unit_price;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      return new ItemMarketplaceUnitBinding((ConstraintLayout) rootView, unitImage, unitName, unitPrice);
    }
    // getResourceName gives the readable id name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

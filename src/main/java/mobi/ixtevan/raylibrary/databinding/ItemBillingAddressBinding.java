/*
 * Binds the billing-address item, a CardView holding five TextViews and one Chip, each found by
 * its resource id. A caller either inflates the layout through inflate or passes an existing root
 * to bind. In both cases bind resolves all six children before constructing the holder, so a
 * returned binding always has every field set. All fields are final, which ties one binding to one
 * view tree for its life.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import mobi.ixtevan.raylibrary.R;

public final class ItemBillingAddressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView buildingFloorText;

  @NonNull
  public final TextView countryCityText;

  @NonNull
  public final TextView entityNameText;

  /**
   * Typed as a Material Chip rather than a TextView. The assignment from the generic lookup casts
   * to Chip, so a layout with a different view under this id fails with ClassCastException in
   * bind.
   */
  @NonNull
  public final Chip setDefaultChip;

  @NonNull
  public final TextView streetText;

  @NonNull
  public final TextView taxNumberText;

  private ItemBillingAddressBinding(@NonNull CardView rootView,
      @NonNull TextView buildingFloorText, @NonNull TextView countryCityText,
      @NonNull TextView entityNameText, @NonNull Chip setDefaultChip,
      @NonNull TextView streetText, @NonNull TextView taxNumberText) {
    this.rootView = rootView;
    this.buildingFloorText = buildingFloorText;
    this.countryCityText = countryCityText;
    this.entityNameText = entityNameText;
    this.setDefaultChip = setDefaultChip;
    this.streetText = streetText;
    this.taxNumberText = taxNumberText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent, such as tests or code that adds the root itself
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding to it is a separate step and requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_billing_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are checked in declaration order, building floor first and tax number last. The
      // first one not found ends the block with id still holding its value.
      id = R.id.building_floor_text;
      TextView buildingFloorText = ViewBindings.findChildViewById(rootView, id);
      if (buildingFloorText == null) {
        break missingId;
      }

      id = R.id.country_city_text;
      TextView countryCityText = ViewBindings.findChildViewById(rootView, id);
      if (countryCityText == null) {
        break missingId;
      }

      id = R.id.entity_name_text;
      TextView entityNameText = ViewBindings.findChildViewById(rootView, id);
      if (entityNameText == null) {
        break missingId;
      }

      id = R.id.set_default_chip;
      Chip setDefaultChip = ViewBindings.findChildViewById(rootView, id);
      if (setDefaultChip == null) {
        break missingId;
      }

      id = R.id.street_text;
      TextView streetText = ViewBindings.findChildViewById(rootView, id);
      if (streetText == null) {
        break missingId;
      }

      id = R.id.tax_number_text;
      TextView taxNumberText = ViewBindings.findChildViewById(rootView, id);
      if (taxNumberText == null) {
        break missingId;
      }

      // Reaching this line means all six lookups returned non-null, so the @NonNull fields hold.
      return new ItemBillingAddressBinding((CardView) rootView, buildingFloorText, countryCityText,
          entityNameText, setDefaultChip, streetText, taxNumberText);
    }
    // The resource name, not the raw int, goes into the message so a failing layout is identified
    // by readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

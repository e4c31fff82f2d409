/*
 * Wraps the item_location_sheet view tree in a holder with a root LinearLayout, a location radio
 * button and a divider. inflate inflates without attaching, adds the root to the parent itself
 * when asked, and passes it to bind. bind finds both children by id and fails with a
 * NullPointerException naming the first one it cannot find.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import mobi.ixtevan.raylibrary.R;

/**
 * A view binding for {@link mobi.ixtevan.raylibrary.R.layout#item_location_sheet}.
 */
@SuppressWarnings("all")
public final class ItemLocationSheetBinding implements ViewBinding {
  
  public final RadioButton locationRadio;
  public final MaterialDivider separator;
  private final LinearLayout rootView;
  
  private ItemLocationSheetBinding(LinearLayout rootView, RadioButton locationRadio,
      MaterialDivider separator) {
    this.rootView = rootView;
    this.locationRadio = locationRadio;
    this.separator = separator;
  }
  
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
  
  public static ItemLocationSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  public static ItemLocationSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, a null parent makes addView throw, so a parent is required in
    // that case.
    View root = inflater.inflate(R.layout.item_location_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public static ItemLocationSheetBinding bind(View rootView) {
    int id;
    // The radio button is checked first, so if both views are missing the message names
    // location_radio.
    missingId: {
      id = R.id.location_radio;
      RadioButton locationRadio = ViewBindings.findChildViewById(rootView, id);
      if (locationRadio == null) {
        break missingId;
      }

      id = R.id.separator;
      MaterialDivider separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ItemLocationSheetBinding((LinearLayout) rootView, locationRadio, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

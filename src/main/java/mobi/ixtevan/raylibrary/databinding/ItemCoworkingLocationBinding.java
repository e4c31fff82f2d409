/*
 * Gives typed access to the item_coworking_location layout: a LinearLayout root containing a radio
 * button and a separator view. Both inflate overloads route through bind. bind requires both
 * children and otherwise throws a NullPointerException naming the missing id.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

public final class ItemCoworkingLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton locationRadio;

  @NonNull
  public final View separator;

  private ItemCoworkingLocationBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton locationRadio, @NonNull View separator) {
    this.rootView = rootView;
    this.locationRadio = locationRadio;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static ItemCoworkingLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoworkingLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here, and attaching is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_coworking_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoworkingLocationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent child. location_radio is checked before separator, so if
    // both are missing the radio's id is the one reported.
    missingId: {
      id = R.id.location_radio;
      RadioButton locationRadio = ViewBindings.findChildViewById(rootView, id);
      if (locationRadio == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout.
      return new ItemCoworkingLocationBinding((LinearLayout) rootView, locationRadio, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

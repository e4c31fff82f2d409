/*
 * Holds a ConstraintLayout item from item_radio_box_selector together with its CheckBox and
 * RadioButton children. It is created by the inflate overloads or by calling bind on an existing
 * view. bind requires both children; the first one missing, checking checkbox before radio_button,
 * is named in the NullPointerException it throws.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

public final class ItemRadioBoxSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RadioButton radioButton;

  private ItemRadioBoxSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioBoxSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioBoxSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than the parent, which is what bind
    // expects. Attaching, when requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_radio_box_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioBoxSelectorBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the resource id whose lookup failed.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // Reached only when both children are found. The root must be a ConstraintLayout, or the
      // cast throws.
      return new ItemRadioBoxSelectorBinding((ConstraintLayout) rootView, checkbox, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

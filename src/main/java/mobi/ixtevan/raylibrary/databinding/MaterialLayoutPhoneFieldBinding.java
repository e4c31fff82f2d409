/*
 * Wraps the material_layout_phone_field layout: a ConstraintLayout root with two input pairs, one
 * for the country code and one for the phone number, each a TextInputLayout with its
 * TextInputEditText. Both inflate paths end in bind, which resolves all four children by id. If
 * any child is absent, bind throws a NullPointerException naming the first id it could not find,
 * and no binding is created.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mobi.ixtevan.raylibrary.R;

public final class MaterialLayoutPhoneFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText countryCodeEdit;

  @NonNull
  public final TextInputLayout countryCodeLayout;

  @NonNull
  public final TextInputEditText phoneNumberEdit;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  private MaterialLayoutPhoneFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText countryCodeEdit, @NonNull TextInputLayout countryCodeLayout,
      @NonNull TextInputEditText phoneNumberEdit, @NonNull TextInputLayout phoneNumberLayout) {
    this.rootView = rootView;
    this.countryCodeEdit = countryCodeEdit;
    this.countryCodeLayout = countryCodeLayout;
    this.phoneNumberEdit = phoneNumberEdit;
    this.phoneNumberLayout = phoneNumberLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that holds both input pairs.
    return rootView;
  }

  @NonNull
  public static MaterialLayoutPhoneFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialLayoutPhoneFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is this layout's root and not the parent, and
    // bind receives that root.
    View root = inflater.inflate(R.layout.material_layout_phone_field, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialLayoutPhoneFieldBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // The lookups run in a fixed order: country code edit, its layout, phone edit, then its
      // layout. For example, if only phone_number_layout is absent, the first three lookups
      // succeed and the message names phone_number_layout.
      id = R.id.country_code_edit;
      TextInputEditText countryCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeEdit == null) {
        break missingId;
      }

      id = R.id.country_code_layout;
      TextInputLayout countryCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_edit;
      TextInputEditText phoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new MaterialLayoutPhoneFieldBinding((ConstraintLayout) rootView, countryCodeEdit,
          countryCodeLayout, phoneNumberEdit, phoneNumberLayout);
    }
    // Turns the missing view's numeric id into its resource name, for example
    // mobi.ixtevan.raylibrary:id/country_code_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

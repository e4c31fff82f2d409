/*
 * Binds the dynamic_date_picker layout, holding a LinearLayout root, a TextInputLayout and a
 * TextInputEditText found by id. inflate builds the view tree and passes its root to bind. bind
 * checks select_date_input before select_date_text and throws NullPointerException naming the
 * first absent id. Because the lookups search the root's descendants, the edit text can sit inside
 * the input layout and still be found.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * A view binding for the layout {@link mobi.ixtevan.raylibrary.R.layout#dynamic_date_picker}.
 */
public final class DynamicDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextInputLayout, so a different class under select_date_input makes the lookup's cast
   * fail.
   */
  @NonNull
  public final TextInputLayout selectDateInput;

  @NonNull
  public final TextInputEditText selectDateText;

  private DynamicDatePickerBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout selectDateInput, @NonNull TextInputEditText selectDateText) {
    this.rootView = rootView;
    this.selectDateInput = selectDateInput;
    this.selectDateText = selectDateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params here. The add below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dynamic_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // Exits with the id of the first view not found. A complete lookup returns from inside.
    missingId: {
      id = R.id.select_date_input;
      TextInputLayout selectDateInput = ViewBindings.findChildViewById(rootView, id);
      if (selectDateInput == null) {
        break missingId;
      }

      id = R.id.select_date_text;
      TextInputEditText selectDateText = ViewBindings.findChildViewById(rootView, id);
      if (selectDateText == null) {
        break missingId;
      }

      // Reached when both views exist. The root must be a LinearLayout.
      return new DynamicDatePickerBinding((LinearLayout) rootView, selectDateInput, selectDateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

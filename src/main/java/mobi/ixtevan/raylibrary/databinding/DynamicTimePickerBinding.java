/*
 * Binds the dynamic_time_picker layout: a LinearLayout root holding a TextInputLayout and its
 * TextInputEditText. inflate builds the tree and calls bind, which requires both views and returns
 * them in a final holder. Callers reach the input container and its text through the public fields
 * and attach the tree via getRoot.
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
 * A view binding for the layout {@link mobi.ixtevan.raylibrary.R.layout#dynamic_time_picker}.
 */
public final class DynamicTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout selectTimeInput;

  @NonNull
  public final TextInputEditText selectTimeText;

  /**
   * Private so that views reach the holder only through bind's checks.
   */
  private DynamicTimePickerBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout selectTimeInput, @NonNull TextInputEditText selectTimeText) {
    this.rootView = rootView;
    this.selectTimeInput = selectTimeInput;
    this.selectTimeText = selectTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only supplies layout params; addView then
    // runs when attachToParent is true and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.dynamic_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // The container is searched first, then the text; a missing select_time_input is reported even
    // if select_time_text is also missing.
    missingId: {
      id = R.id.select_time_input;
      TextInputLayout selectTimeInput = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeInput == null) {
        break missingId;
      }

      id = R.id.select_time_text;
      // If a view with this id is not a TextInputEditText, the generic result's cast throws
      // ClassCastException before the null check.
      TextInputEditText selectTimeText = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeText == null) {
        break missingId;
      }

      return new DynamicTimePickerBinding((LinearLayout) rootView, selectTimeInput, selectTimeText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which ends the
    // message, such as one ending in id/select_time_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

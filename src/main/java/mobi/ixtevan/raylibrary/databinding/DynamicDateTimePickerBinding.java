/*
 * Binds the dynamic_date_time_picker layout, holding a LinearLayout root, a TextInputLayout and a
 * TextInputEditText found by id. The inflate overloads create the view tree and end in bind, which
 * checks select_date_time_input and then select_date_time_text. The binding is built only when
 * both exist; otherwise a NullPointerException names the first one missing. The ids differ from
 * the date picker's, so neither binding can be used on the other's layout without that exception.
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
 * A view binding for the layout {@link mobi.ixtevan.raylibrary.R.layout#dynamic_date_time_picker}.
 */
public final class DynamicDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must match the view class under select_date_time_input, since the lookup casts to this type.
   */
  @NonNull
  public final TextInputLayout selectDateTimeInput;

  @NonNull
  public final TextInputEditText selectDateTimeText;

  private DynamicDateTimePickerBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout selectDateTimeInput, @NonNull TextInputEditText selectDateTimeText) {
    this.rootView = rootView;
    this.selectDateTimeInput = selectDateTimeInput;
    this.selectDateTimeText = selectDateTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root layout params that fit it. Attaching is
    // done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicDateTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is absent. If both are missing,
    // select_date_time_input is reported.
    missingId: {
      id = R.id.select_date_time_input;
      TextInputLayout selectDateTimeInput = ViewBindings.findChildViewById(rootView, id);
      if (selectDateTimeInput == null) {
        break missingId;
      }

      id = R.id.select_date_time_text;
      TextInputEditText selectDateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (selectDateTimeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new DynamicDateTimePickerBinding((LinearLayout) rootView, selectDateTimeInput, selectDateTimeText);
    }
    // getResourceName gives the readable name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

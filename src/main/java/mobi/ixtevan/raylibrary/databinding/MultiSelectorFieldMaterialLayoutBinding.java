/*
 * Binds the multi-selector field layout: a LinearLayout root containing a TextInputLayout and a
 * TextInputEditText. Both inflate overloads end in bind, which resolves the input container first
 * and the text field second. bind returns only once both are found; otherwise it throws, naming
 * the missing id.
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
 * A view binding for the layout {@link mobi.ixtevan.raylibrary.R.layout#multi_selector_field_material_layout}.
 */
public final class MultiSelectorFieldMaterialLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up before multiSelectorText, so a failure here stops the search before the text field
   * is tried.
   */
  @NonNull
  public final TextInputLayout multiSelectorInput;

  @NonNull
  public final TextInputEditText multiSelectorText;

  private MultiSelectorFieldMaterialLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout multiSelectorInput, @NonNull TextInputEditText multiSelectorText) {
    this.rootView = rootView;
    this.multiSelectorInput = multiSelectorInput;
    this.multiSelectorText = multiSelectorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiSelectorFieldMaterialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiSelectorFieldMaterialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens below only when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.multi_selector_field_material_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiSelectorFieldMaterialLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and reaches the throw with id still set
    // to the view that was not found; e.g. input found but text missing reports
    // multi_selector_text.
    missingId: {
      id = R.id.multi_selector_input;
      TextInputLayout multiSelectorInput = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectorInput == null) {
        break missingId;
      }

      id = R.id.multi_selector_text;
      TextInputEditText multiSelectorText = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectorText == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or the cast throws ClassCastException.
      return new MultiSelectorFieldMaterialLayoutBinding((LinearLayout) rootView, multiSelectorInput, multiSelectorText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

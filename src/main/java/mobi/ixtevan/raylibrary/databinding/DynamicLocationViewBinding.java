/*
 * Gives typed access to the outlined text field of the dynamic_location_view layout: the
 * TextInputLayout container and the TextInputEditText inside it. inflate builds the view tree and
 * forwards its root to bind, which finds both views by id and returns the holder, or throws a
 * NullPointerException with the resource name of the first missing id. getRoot returns the root
 * LinearLayout for adding to a screen.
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
 * A view binding for the layout {@link mobi.ixtevan.raylibrary.R.layout#dynamic_location_view}.
 */
public final class DynamicLocationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editTextSection;

  @NonNull
  public final TextInputLayout outlinedContainer;

  /**
   * Private so that every instance is made by bind with non-null views.
   */
  private DynamicLocationViewBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText editTextSection, @NonNull TextInputLayout outlinedContainer) {
    this.rootView = rootView;
    this.editTextSection = editTextSection;
    this.outlinedContainer = outlinedContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicLocationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicLocationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.dynamic_location_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicLocationViewBinding bind(@NonNull View rootView) {
    int id;
    // The edit text is looked up before its container, so if both are missing the error names
    // edit_text_section.
    missingId: {
      id = R.id.edit_text_section;
      // The generic lookup casts to the variable's type, so a view with this id that is not a
      // TextInputEditText throws ClassCastException here.
      TextInputEditText editTextSection = ViewBindings.findChildViewById(rootView, id);
      if (editTextSection == null) {
        break missingId;
      }

      id = R.id.outlined_container;
      TextInputLayout outlinedContainer = ViewBindings.findChildViewById(rootView, id);
      if (outlinedContainer == null) {
        break missingId;
      }

      return new DynamicLocationViewBinding((LinearLayout) rootView, editTextSection, outlinedContainer);
    }
    // Reached only by a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

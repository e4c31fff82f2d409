/*
 * Wraps the material_layout_clickable_text_field layout: a ConstraintLayout root that holds a
 * TextInputLayout and its TextInputEditText. inflate creates the view and passes it to bind, which
 * resolves both children by id and throws a NullPointerException naming the first one missing.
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

public final class MaterialLayoutClickableTextFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText textEdit;

  @NonNull
  public final TextInputLayout textInput;

  private MaterialLayoutClickableTextFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText textEdit, @NonNull TextInputLayout textInput) {
    this.rootView = rootView;
    this.textEdit = textEdit;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that both field views sit under.
    return rootView;
  }

  @NonNull
  public static MaterialLayoutClickableTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialLayoutClickableTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is this layout's root and not the parent, and
    // that root is what bind receives.
    View root = inflater.inflate(R.layout.material_layout_clickable_text_field, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialLayoutClickableTextFieldBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // The edit text is looked up before its layout, so when both are absent the message names
      // text_edit.
      id = R.id.text_edit;
      TextInputEditText textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.text_input;
      TextInputLayout textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new MaterialLayoutClickableTextFieldBinding((ConstraintLayout) rootView, textEdit,
          textInput);
    }
    // Turns the missing view's numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

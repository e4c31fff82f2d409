/*
 * Binds the view_dynamic_text_field_material layout: inflate builds the view tree and passes its
 * root to bind. bind finds the text input by id and stores it with the root in a holder whose
 * fields cannot change. If the input is absent, bind throws instead of returning a partial
 * binding.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;

import mobi.ixtevan.raylibrary.R;

/**
 * A view binding for the layout {@link mobi.ixtevan.raylibrary.R.layout#view_dynamic_text_field_material}.
 */
public final class ViewDynamicTextFieldMaterialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout inputTextView;

  @NonNull
  public final RelativeLayout relativeLayoutText;

  /**
   * Private, so each instance comes from bind after its lookup has succeeded.
   */
  private ViewDynamicTextFieldMaterialBinding(@NonNull RelativeLayout rootView, @NonNull TextInputLayout inputTextView, @NonNull RelativeLayout relativeLayoutText) {
    this.rootView = rootView;
    this.inputTextView = inputTextView;
    this.relativeLayoutText = relativeLayoutText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicTextFieldMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDynamicTextFieldMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, once, when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_dynamic_text_field_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDynamicTextFieldMaterialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input_text_view;
      TextInputLayout inputTextView = ViewBindings.findChildViewById(rootView, id);
      if (inputTextView == null) {
        break missingId;
      }

      // The root also fills this field, so relativeLayoutText and getRoot return the same view;
      // the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout relativeLayoutText_ = (RelativeLayout) rootView;

      return new ViewDynamicTextFieldMaterialBinding((RelativeLayout) rootView, inputTextView, relativeLayoutText_);
    }
    // Reached only through the break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a list item layout: a LinearLayout root with one MaterialCheckBox. inflate feeds bind,
 * which finds the check box by id and throws if it is absent, so a binding never holds a null
 * check box.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * A view binding for the layout {@link mobi.ixtevan.raylibrary.R.layout#multiple_selection_item}.
 */
public final class MultipleSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child looked up; bind fails when it is missing.
   */
  @NonNull
  public final MaterialCheckBox checkBox;

  private MultipleSelectionItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialCheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience path with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under this method's control; with attachToParent true, the
    // parent must not be null.
    View root = inflater.inflate(R.layout.multiple_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleSelectionItemBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so the exception can only name check_box.
    missingId: {
      id = R.id.check_box;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is some other layout type.
      return new MultipleSelectionItemBinding((LinearLayout) rootView, checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

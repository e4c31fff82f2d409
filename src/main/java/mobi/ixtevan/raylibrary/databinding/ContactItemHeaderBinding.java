/*
 * Holds a ConstraintLayout root and the single TextView with id header_letter from the
 * contact_item_header layout. With only one required view, bind does its one lookup directly and
 * throws at once if the view is missing, instead of breaking out of a labeled block.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

public final class ContactItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerLetter;

  private ContactItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerLetter) {
    this.rootView = rootView;
    this.headerLetter = headerLetter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. addView below attaches only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.contact_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.header_letter;
    TextView headerLetter = ViewBindings.findChildViewById(rootView, id);
    if (headerLetter == null) {
      // The message carries the resource name of header_letter, so the layout missing it can be
      // identified.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    // The root must be a ConstraintLayout or this cast throws ClassCastException.
    return new ContactItemHeaderBinding((ConstraintLayout) rootView, headerLetter);
  }
}

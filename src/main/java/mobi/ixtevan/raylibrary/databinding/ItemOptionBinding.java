/*
 * Binds the item_option layout: a title, a description, a selector image and a dashed separator
 * inside a ConstraintLayout root. The inflate overloads inflate R.layout.item_option and delegate
 * to bind. bind resolves the four children by id, in alphabetical order of their field names, and
 * builds the binding only if all of them are present. mainLayout and getRoot return the same root
 * object, so either can be used to change the whole row.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFTextView;

public final class ItemOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dashedSeparator;

  @NonNull
  public final ImageView imageViewAmenitySelector;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final FFTextView textViewDescription;

  @NonNull
  public final FFTextView textViewTitle;

  private ItemOptionBinding(@NonNull ConstraintLayout rootView, @NonNull View dashedSeparator,
      @NonNull ImageView imageViewAmenitySelector, @NonNull ConstraintLayout mainLayout,
      @NonNull FFTextView textViewDescription, @NonNull FFTextView textViewTitle) {
    this.rootView = rootView;
    this.dashedSeparator = dashedSeparator;
    this.imageViewAmenitySelector = imageViewAmenitySelector;
    this.mainLayout = mainLayout;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated detached and without a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attaching, when requested, is the separate addView call
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.dashed_separator;
      View dashedSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dashedSeparator == null) {
        break missingId;
      }

      id = R.id.imageView_amenity_selector;
      // Declared as a plain ImageView, so any ImageView subclass with this id satisfies the
      // assignment cast. A view that is not an ImageView fails with ClassCastException.
      ImageView imageViewAmenitySelector = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAmenitySelector == null) {
        break missingId;
      }

      // mainLayout is the root, so it can never be missing and needs no id. Only the cast can fail
      // here, with ClassCastException, if the root is of another type.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.textView_description;
      FFTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textView_title;
      FFTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ItemOptionBinding((ConstraintLayout) rootView, dashedSeparator,
          imageViewAmenitySelector, mainLayout, textViewDescription, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_header layout, a FrameLayout root with one TextView, header_letter. inflate
 * creates the tree detached, adds it to the parent on request, then calls bind. bind finds
 * header_letter and either builds the binding or throws NullPointerException with that view's
 * resource name.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * View binding for layout item_header: the root and every child view with an id.
 */
public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView headerLetter;

  private ItemHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView headerLetter) {
    this.rootView = rootView;
    this.headerLetter = headerLetter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately means root is the layout root, not the parent,
    // which bind needs. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_letter;
      TextView headerLetter = ViewBindings.findChildViewById(rootView, id);
      if (headerLetter == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ItemHeaderBinding((FrameLayout) rootView, headerLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, which has the form
    // package:id/header_letter.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

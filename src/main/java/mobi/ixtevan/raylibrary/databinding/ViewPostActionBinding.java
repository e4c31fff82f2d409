/*
 * Binds the view_post_action layout, a ConstraintLayout root with an action icon, an action title
 * and a separator. Either inflate overload creates the tree and delegates to bind, which also
 * accepts a view inflated elsewhere. bind resolves the three children in order and returns the
 * holder, or throws naming the first id with no match. All references are fixed at construction.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

public final class ViewPostActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final TextView actionTitle;

  /**
   * Plain View type: any view with the separator id is accepted.
   */
  @NonNull
  public final View separator;

  private ViewPostActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionIcon, @NonNull TextView actionTitle,
      @NonNull View separator) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionTitle = actionTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; if attachToParent is true, parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_post_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostActionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Order of checks: action_icon, then action_title, then separator; the first null stops the
    // search.
    missingId: {
      id = R.id.action_icon;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.action_title;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ViewPostActionBinding((ConstraintLayout) rootView, actionIcon, actionTitle,
          separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view_notification layout, a ConstraintLayout root holding an arrow icon, an inner
 * content container, date, description and title texts, and an icon. The inflate overloads create
 * the view tree and then call bind, which can also take an existing view. bind fetches each child
 * by id in a fixed order and either returns a holder with all six references or throws on the
 * first one that is absent. Nothing is mutable after construction.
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
import mobi.ixtevan.raylibrary.customviews.CustomImageView;

public final class ViewNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowRight;

  /**
   * A second ConstraintLayout found under the root by id, separate from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final CustomImageView icon;

  @NonNull
  public final TextView title;

  private ViewNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowRight, @NonNull ConstraintLayout contentContainer,
      @NonNull TextView date, @NonNull TextView description, @NonNull CustomImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.contentContainer = contentContainer;
    this.date = date;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attach, so the caller places the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; when
    // attachToParent is true, the following addView needs a non-null parent.
    View root = inflater.inflate(R.layout.view_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in the order arrow_right, content_container, date, description, icon, title. If
    // both date and title are absent, the exception names date because it is checked first.
    missingId: {
      id = R.id.arrow_right;
      AppCompatImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      CustomImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ViewNotificationBinding((ConstraintLayout) rootView, arrowRight, contentContainer,
          date, description, icon, title);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; an id
    // that has no resource entry makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

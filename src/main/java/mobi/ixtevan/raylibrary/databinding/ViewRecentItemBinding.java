/*
 * Holds typed references to the seven child views of the view_recent_item layout: a
 * ConstraintLayout root with month and day text, an icon, title, description, status badge and
 * notification dot. inflate creates the view tree and hands it to bind. bind resolves the children
 * one id at a time, from month to notification_dot, and returns a binding only when every lookup
 * succeeded, so each public field is non-null once constructed.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.StatusBadgeView;

/**
 * View binding for view_recent_item.xml. Every listed view is required; a missing one makes bind throw
 * with the id of the first view not found.
 */
public final class ViewRecentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView day;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final StatusBadgeView statusBadge;

  /**
   * Declared as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View notificationDot;

  private ViewRecentItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView month, @NonNull TextView day, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView description, @NonNull StatusBadgeView statusBadge, @NonNull View notificationDot) {
    this.rootView = rootView;
    this.month = month;
    this.day = day;
    this.icon = icon;
    this.title = title;
    this.description = description;
    this.statusBadge = statusBadge;
    this.notificationDot = notificationDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still takes layout params from the parent, while the add
    // is left to addView below; attachToParent true with a null parent fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_recent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecentItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported: if both day and title are absent, only day is
    // named, because the block exits at the first null.
    missingId: {
      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.icon;
      // The generic findChildViewById takes its type from the assignment, so a view with this id
      // that is not an ImageView fails with ClassCastException instead of returning null.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.status_badge;
      StatusBadgeView statusBadge = ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      id = R.id.notification_dot;
      View notificationDot = ViewBindings.findChildViewById(rootView, id);
      if (notificationDot == null) {
        break missingId;
      }

      return new ViewRecentItemBinding((ConstraintLayout) rootView, month, day, icon, title, description, statusBadge, notificationDot);
    }
    // Reached only through a break; the exception carries the resource name, such as one ending
    // id/month, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

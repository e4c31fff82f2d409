/*
 * Binds an inflated view_discussion_topic_filter layout. Its FrameLayout root holds a
 * LinearLayout, a nested FrameLayout, a CustomImageView and a TextView, all exposed as final
 * fields. Both inflate overloads lead to bind, which resolves container, border, icon and title in
 * that order. bind throws with the id of the first view not found, so a returned binding has every
 * field set.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;

/**
 * View binding for view_discussion_topic_filter.xml. Every listed view is required; a missing one makes bind throw
 * with the id of the first view not found.
 */
public final class ViewDiscussionTopicFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * border is resolved by id, so it is a FrameLayout inside the hierarchy and not the root
   * FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout border;

  @NonNull
  public final CustomImageView icon;

  @NonNull
  public final TextView title;

  private ViewDiscussionTopicFilterBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull FrameLayout border, @NonNull CustomImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.border = border;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscussionTopicFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscussionTopicFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. attachToRoot false keeps the FrameLayout root
    // as the value handed to bind.
    View root = inflater.inflate(R.layout.view_discussion_topic_filter, parent, false);
    if (attachToParent) {
      // attachToParent true must come with a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscussionTopicFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order container, border, icon, title, and any null result jumps to the
    // throw below with id still set. For example, if border and title are both missing, the
    // message names border, the second lookup.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.border;
      FrameLayout border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.icon;
      // CustomImageView is a custom class. Whatever the layout inflates for R.id.icon has to be of
      // this type for the assignment to hold.
      CustomImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root and throws ClassCastException for any other root type.
      return new ViewDiscussionTopicFilterBinding((FrameLayout) rootView, container, border, icon, title);
    }
    // The failed id is converted to its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

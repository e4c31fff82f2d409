/*
 * Binds a toolbar layout with a ConstraintLayout root and eight children found by id: the nested
 * ConstraintLayout actionsToolbar, four AppCompatImageViews (chats, chatsDot, notifications,
 * notificationsDot), the RoundedImageView profilePicture, the TextView title and a separator View.
 * Unlike the action-row bindings, the inner container is found by id instead of being taken from
 * the root, so actionsToolbar and rootView are separate fields. inflate creates the tree and calls
 * bind, and bind returns a fully populated instance or throws on the first missing id.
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
import mobi.ixtevan.raylibrary.utils.RoundedImageView;

public final class ViewActionsToobarBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is a separate reference from actionsToolbar, which is filled by an id
   * lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by looking up R.id.actions_toolbar under the root, not by casting rootView.
   */
  @NonNull
  public final ConstraintLayout actionsToolbar;

  @NonNull
  public final AppCompatImageView chats;

  @NonNull
  public final AppCompatImageView chatsDot;

  @NonNull
  public final AppCompatImageView notifications;

  @NonNull
  public final AppCompatImageView notificationsDot;

  @NonNull
  public final RoundedImageView profilePicture;

  @NonNull
  public final TextView title;

  @NonNull
  public final View toolbarSeparator;

  private ViewActionsToobarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionsToolbar, @NonNull AppCompatImageView chats,
      @NonNull AppCompatImageView chatsDot, @NonNull AppCompatImageView notifications,
      @NonNull AppCompatImageView notificationsDot, @NonNull RoundedImageView profilePicture,
      @NonNull TextView title, @NonNull View toolbarSeparator) {
    this.rootView = rootView;
    this.actionsToolbar = actionsToolbar;
    this.chats = chats;
    this.chatsDot = chatsDot;
    this.notifications = notifications;
    this.notificationsDot = notificationsDot;
    this.profilePicture = profilePicture;
    this.title = title;
    this.toolbarSeparator = toolbarSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root comes back detached and without container-specific layout params.
   */
  @NonNull
  public static ViewActionsToobarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params during inflation, then calls addView itself when
   * attachToParent is true; that path needs a non-null parent.
   */
  @NonNull
  public static ViewActionsToobarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_actions_toobar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionsToobarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups start with actions_toolbar, so if that id is absent the error names it even when
    // later ids are also absent.
    missingId: {
      id = R.id.actions_toolbar;
      ConstraintLayout actionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (actionsToolbar == null) {
        break missingId;
      }

      id = R.id.chats;
      AppCompatImageView chats = ViewBindings.findChildViewById(rootView, id);
      if (chats == null) {
        break missingId;
      }

      id = R.id.chats_dot;
      AppCompatImageView chatsDot = ViewBindings.findChildViewById(rootView, id);
      if (chatsDot == null) {
        break missingId;
      }

      id = R.id.notifications;
      AppCompatImageView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.notifications_dot;
      AppCompatImageView notificationsDot = ViewBindings.findChildViewById(rootView, id);
      if (notificationsDot == null) {
        break missingId;
      }

      // Typed as RoundedImageView, so a view of another class under this id throws
      // ClassCastException here instead of being reported as missing.
      id = R.id.profile_picture;
      RoundedImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_separator;
      View toolbarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSeparator == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups, so a wrong root type surfaces as
      // ClassCastException at this point.
      return new ViewActionsToobarBinding((ConstraintLayout) rootView, actionsToolbar, chats,
          chatsDot, notifications, notificationsDot, profilePicture, title, toolbarSeparator);
    }
    // For example, a tree lacking only notifications_dot passes four lookups and then reports
    // notifications_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a visit row: a content container, an included profile icon layout, and the time, user name
 * and visitor type texts. bind finds the views by id in order and wraps the profile icon view in
 * its own ProfileIconLayoutBinding. It builds this binding only after all five views are found.
 * Both inflate overloads reach bind, and getRoot returns the ConstraintLayout row.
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

/**
 * Binding of a visit row of the guard's visits list: the visitor, their type and the start time.
 */
public final class ItemSecurityVisitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Holds a nested binding rather than a View; that binding's root is the view with id
   * profile_icon.
   */
  @NonNull
  public final ProfileIconLayoutBinding profileIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView visitorTypeText;

  private ItemSecurityVisitBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentContainer, @NonNull ProfileIconLayoutBinding profileIcon, @NonNull TextView timeText, @NonNull TextView userNameText, @NonNull TextView visitorTypeText) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.profileIcon = profileIcon;
    this.timeText = timeText;
    this.userNameText = userNameText;
    this.visitorTypeText = visitorTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecurityVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecurityVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflation keeps the returned view as the row root for bind, with the parent
    // only shaping layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_security_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecurityVisitBinding bind(@NonNull View rootView) {
    int id;
    // Any missing id jumps past the constructor with id still naming that view.
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      // Looked up as a plain View because the field type is a nested binding; the included
      // layout's own views are reached through the binding built next.
      View profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }
      // ProfileIconLayoutBinding.bind runs before the remaining lookups, so any error it raises
      // comes before a missing time_text or a later view is reported.
      ProfileIconLayoutBinding binding_profileIcon = ProfileIconLayoutBinding.bind(profileIcon);

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.visitor_type_text;
      TextView visitorTypeText = ViewBindings.findChildViewById(rootView, id);
      if (visitorTypeText == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemSecurityVisitBinding((ConstraintLayout) rootView, contentContainer, binding_profileIcon, timeText, userNameText, visitorTypeText);
    }
    // Converts the id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to one invitee item: a checkbox, a name text and a rounded profile image
 * inside a CardView root. inflate creates the view tree and hands its root to bind. bind finds the
 * three children by id in a fixed order and either returns the holder or throws, naming the first
 * id that is absent.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;

public final class InviteeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox inviteeCheckBox;

  @NonNull
  public final AppCompatTextView inviteeFullName;

  @NonNull
  public final RoundedImageView inviteeProfileImageContainer;

  private InviteeItemLayoutBinding(@NonNull CardView rootView,
      @NonNull CheckBox inviteeCheckBox, @NonNull AppCompatTextView inviteeFullName,
      @NonNull RoundedImageView inviteeProfileImageContainer) {
    this.rootView = rootView;
    this.inviteeCheckBox = inviteeCheckBox;
    this.inviteeFullName = inviteeFullName;
    this.inviteeProfileImageContainer = inviteeProfileImageContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params. Attaching happens just after and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.invitee_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteeItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run checkbox, full name, image. If several are absent, only the first in this
      // order appears in the exception.
      id = R.id.invitee_check_box;
      CheckBox inviteeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (inviteeCheckBox == null) {
        break missingId;
      }

      id = R.id.invitee_full_name;
      AppCompatTextView inviteeFullName = ViewBindings.findChildViewById(rootView, id);
      if (inviteeFullName == null) {
        break missingId;
      }

      id = R.id.invitee_profile_image_container;
      RoundedImageView inviteeProfileImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (inviteeProfileImageContainer == null) {
        break missingId;
      }

      // The root is cast to CardView, so binding a view of another type fails with
      // ClassCastException here.
      return new InviteeItemLayoutBinding((CardView) rootView, inviteeCheckBox, inviteeFullName,
          inviteeProfileImageContainer);
    }
    // Reached only through a break. getResourceName turns the stored int id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated bottom_sheet_add_invitees layout: a LinearLayout root with two text views.
 * inflate creates the views, adds them to the parent only when asked, and hands them to bind. bind
 * finds both text views by id and throws a NullPointerException naming the first one that is
 * missing.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * View binding for bottom_sheet_add_invitees.
 */
public final class BottomSheetAddInviteesBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView addFromMembers;

  @NonNull
  public final android.widget.TextView addExternalInvitee;

  private BottomSheetAddInviteesBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView addFromMembers, @NonNull android.widget.TextView addExternalInvitee) {
    this.rootView = rootView;
    this.addFromMembers = addFromMembers;
    this.addExternalInvitee = addExternalInvitee;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddInviteesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddInviteesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the layout root is returned, and attaches it by hand below if
    // asked.
    View root = inflater.inflate(R.layout.bottom_sheet_add_invitees, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddInviteesBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the code after the block can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.add_from_members;
      android.widget.TextView addFromMembers = ViewBindings.findChildViewById(rootView, id);
      if (addFromMembers == null) {
        break missingId;
      }

      id = R.id.add_external_invitee;
      android.widget.TextView addExternalInvitee = ViewBindings.findChildViewById(rootView, id);
      if (addExternalInvitee == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BottomSheetAddInviteesBinding((android.widget.LinearLayout) rootView, addFromMembers, addExternalInvitee);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

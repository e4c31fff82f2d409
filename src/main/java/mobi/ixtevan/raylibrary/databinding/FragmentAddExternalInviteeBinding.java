/*
 * Holds the toolbar and the email input field of fragment_add_external_invitee, a LinearLayout
 * screen. inflate builds the tree and forwards the root to bind, which requires the toolbar, the
 * TextInputLayout and its TextInputEditText, in that order. Types are written with full package
 * names instead of imports, which changes nothing at runtime.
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
 * View binding for fragment_add_external_invitee.
 */
public final class FragmentAddExternalInviteeBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout emailOfExternalInvitee;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText enterEmail;

  /**
   * Private, so instances come only from bind after all three views are found.
   */
  private FragmentAddExternalInviteeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull mobi.ixtevan.raylibrary.view.RayToolbar toolbar, @NonNull com.google.android.material.textfield.TextInputLayout emailOfExternalInvitee, @NonNull com.google.android.material.textfield.TextInputEditText enterEmail) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.emailOfExternalInvitee = emailOfExternalInvitee;
    this.enterEmail = enterEmail;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddExternalInviteeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddExternalInviteeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; a given parent only supplies layout params, and addView attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_external_invitee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddExternalInviteeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the thrown message names the first missing view of the
    // toolbar, the field container and the edit text, checked in that order.
    missingId: {
      id = R.id.toolbar;
      mobi.ixtevan.raylibrary.view.RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.email_of_external_invitee;
      // The generic lookup casts to the variable's type; a view with this id that is not a
      // TextInputLayout throws ClassCastException.
      com.google.android.material.textfield.TextInputLayout emailOfExternalInvitee = ViewBindings.findChildViewById(rootView, id);
      if (emailOfExternalInvitee == null) {
        break missingId;
      }

      id = R.id.enter_email;
      com.google.android.material.textfield.TextInputEditText enterEmail = ViewBindings.findChildViewById(rootView, id);
      if (enterEmail == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentAddExternalInviteeBinding((android.widget.LinearLayout) rootView, toolbar, emailOfExternalInvitee, enterEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

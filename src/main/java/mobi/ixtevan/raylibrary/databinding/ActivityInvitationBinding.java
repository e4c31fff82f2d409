/*
 * Binds the invitation layout's two buttons, terms checkbox and two labels into final fields. The
 * inflate methods create the view tree and delegate to bind, which finds each view beneath the
 * root. It builds the binding only when all five are present; otherwise it throws an exception
 * naming the missing id.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

public final class ActivityInvitationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FFButton btnDecline;

  @NonNull
  public final FFButton btnJoin;

  @NonNull
  public final CheckBox checkboxTerms;

  @NonNull
  public final FFTextView lblInvitation;

  @NonNull
  public final FFTextView lblTerms;

  /**
   * Private, so instances come only from bind after every view was found, which keeps each field
   * non-null.
   */
  private ActivityInvitationBinding(@NonNull RelativeLayout rootView, @NonNull FFButton btnDecline,
      @NonNull FFButton btnJoin, @NonNull CheckBox checkboxTerms,
      @NonNull FFTextView lblInvitation, @NonNull FFTextView lblTerms) {
    this.rootView = rootView;
    this.btnDecline = btnDecline;
    this.btnJoin = btnJoin;
    this.checkboxTerms = checkboxTerms;
    this.lblInvitation = lblInvitation;
    this.lblTerms = lblTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams; attaching is done below, and passing true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationBinding bind(@NonNull View rootView) {
    int id;
    // Single exit for failures: a break leaves id set to the view not found, and lookups run in
    // field order, so the first missing one is named.
    missingId: {
      id = R.id.btn_decline;
      FFButton btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.btn_join;
      FFButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.checkbox_terms;
      CheckBox checkboxTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTerms == null) {
        break missingId;
      }

      id = R.id.lbl_invitation;
      FFTextView lblInvitation = ViewBindings.findChildViewById(rootView, id);
      if (lblInvitation == null) {
        break missingId;
      }

      id = R.id.lbl_terms;
      FFTextView lblTerms = ViewBindings.findChildViewById(rootView, id);
      if (lblTerms == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; any other root type throws ClassCastException here,
      // after all lookups have passed.
      return new ActivityInvitationBinding((RelativeLayout) rootView, btnDecline, btnJoin,
          checkboxTerms, lblInvitation, lblTerms);
    }
    // Builds the message from the resource name of the failed id, which ends in :id/btn_join when
    // that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

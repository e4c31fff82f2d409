/*
 * Gives typed, non-null access to the views of the activity_register layout. inflate builds the
 * layout and passes its root to bind. bind looks up each required child by id and constructs the
 * object only when every one is found, so callers never get a partly filled binding. A missing
 * child stops binding with a NullPointerException that names the first id that failed.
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
import mobi.ixtevan.rayui.FFEditText;
import mobi.ixtevan.rayui.FFTextView;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root view to RelativeLayout, so if the layout's top
   * element is another type, binding fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FFButton btnHasRay;

  @NonNull
  public final FFButton btnRegister;

  @NonNull
  public final CheckBox checkboxTerms;

  @NonNull
  public final FFEditText etConfirmPassword;

  @NonNull
  public final FFEditText etEmail;

  @NonNull
  public final FFEditText etFname;

  @NonNull
  public final FFEditText etLname;

  @NonNull
  public final FFEditText etPassword;

  @NonNull
  public final FFTextView lblInvitation;

  @NonNull
  public final FFTextView lblTerms;

  /**
   * Private, so the only way to get an instance is through bind, after all ten views have been
   * found. Each field is assigned once here and never changes.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull FFButton btnHasRay,
      @NonNull FFButton btnRegister, @NonNull CheckBox checkboxTerms,
      @NonNull FFEditText etConfirmPassword, @NonNull FFEditText etEmail,
      @NonNull FFEditText etFname, @NonNull FFEditText etLname, @NonNull FFEditText etPassword,
      @NonNull FFTextView lblInvitation, @NonNull FFTextView lblTerms) {
    this.rootView = rootView;
    this.btnHasRay = btnHasRay;
    this.btnRegister = btnRegister;
    this.checkboxTerms = checkboxTerms;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etFname = etFname;
    this.etLname = etLname;
    this.etPassword = etPassword;
    this.lblInvitation = lblInvitation;
    this.lblTerms = lblTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachment it would return the parent
    // instead of the layout root that bind needs. The parent only supplies layout params here, and
    // attaching is done by hand below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the view that
    // failed. For example, if btn_has_ray is found but btn_register is not, control leaves the
    // block with id equal to R.id.btn_register, and the message below names it. Lookups run in
    // this fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.btn_has_ray;
      FFButton btnHasRay = ViewBindings.findChildViewById(rootView, id);
      if (btnHasRay == null) {
        break missingId;
      }

      id = R.id.btn_register;
      FFButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.checkbox_terms;
      CheckBox checkboxTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTerms == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      FFEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_email;
      FFEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_fname;
      FFEditText etFname = ViewBindings.findChildViewById(rootView, id);
      if (etFname == null) {
        break missingId;
      }

      id = R.id.et_lname;
      FFEditText etLname = ViewBindings.findChildViewById(rootView, id);
      if (etLname == null) {
        break missingId;
      }

      id = R.id.et_password;
      FFEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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

      return new ActivityRegisterBinding((RelativeLayout) rootView, btnHasRay, btnRegister,
          checkboxTerms, etConfirmPassword, etEmail, etFname, etLname, etPassword, lblInvitation,
          lblTerms);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

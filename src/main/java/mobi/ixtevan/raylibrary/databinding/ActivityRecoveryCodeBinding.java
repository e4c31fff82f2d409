/*
 * Binds a form layout that has a submit button, three FFEditText inputs and an info text, all
 * found by id under a LinearLayout root. The inflate methods create the tree and pass it to bind,
 * which checks the five ids in order, casts the root and hands everything to the private
 * constructor. A missing id ends in a NullPointerException that names it.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFEditText;
import mobi.ixtevan.rayui.FFTextView;

public final class ActivityRecoveryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FFButton btnSubmit;

  @NonNull
  public final FFEditText etCode;

  @NonNull
  public final FFEditText etConfirmPassword;

  @NonNull
  public final FFEditText etPassword;

  @NonNull
  public final FFTextView info;

  private ActivityRecoveryCodeBinding(@NonNull LinearLayout rootView, @NonNull FFButton btnSubmit,
      @NonNull FFEditText etCode, @NonNull FFEditText etConfirmPassword,
      @NonNull FFEditText etPassword, @NonNull FFTextView info) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.info = info;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoveryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoveryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recovery_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only resolves views and does not read or compare what is typed into the three inputs; any
   * check on that text is left to the caller.
   */
  @NonNull
  public static ActivityRecoveryCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named below.
    int id;
    missingId: {
      id = R.id.btn_submit;
      FFButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_code;
      FFEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // The two password inputs are separate views, and bind fails if either one is absent from
      // the layout.
      id = R.id.et_confirm_password;
      FFEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      FFEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.info;
      FFTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class fails this cast even after all five
      // lookups succeed.
      return new ActivityRecoveryCodeBinding((LinearLayout) rootView, btnSubmit, etCode,
          etConfirmPassword, etPassword, info);
    }
    // For example, a layout that lacks et_code but has every other view reports that id here, and
    // no binding is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

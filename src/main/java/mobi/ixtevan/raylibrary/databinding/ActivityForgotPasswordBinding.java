/*
 * Binds the forgot-password layout. inflate builds a LinearLayout tree, and bind looks up the next
 * button, the prompt text and the email field, in that order. If any of the three is absent, a
 * NullPointerException reports the first missing id; otherwise every field of the returned binding
 * is non-null.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFEditText;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FFButton btnNext;

  @NonNull
  public final TextView enterYourEmail;

  @NonNull
  public final FFEditText etEmail;

  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull FFButton btnNext,
      @NonNull TextView enterYourEmail, @NonNull FFEditText etEmail) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.enterYourEmail = enterYourEmail;
    this.etEmail = etEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView call below does the attaching and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // For example, if only the email field is missing, the message names et_email.
    missingId: {
      id = R.id.btn_next;
      FFButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.enter_your_email;
      TextView enterYourEmail = ViewBindings.findChildViewById(rootView, id);
      if (enterYourEmail == null) {
        break missingId;
      }

      id = R.id.et_email;
      FFEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, which is also the type getRoot
      // returns.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, btnNext, enterYourEmail,
          etEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

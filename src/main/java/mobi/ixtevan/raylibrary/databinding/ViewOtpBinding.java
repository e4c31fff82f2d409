/*
 * Binds view_otp to a holder with its LinearLayout root and seven EditTexts: mainOtp plus otp1 to
 * otp6. inflate builds the tree and passes the root to bind. bind finds the seven fields in a
 * fixed order and either returns a holder with all of them or throws for the first one absent.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * View binding for layout view_otp: the root and every child view with an id.
 */
public final class ViewOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mainOtp;

  @NonNull
  public final EditText otp1;

  @NonNull
  public final EditText otp2;

  @NonNull
  public final EditText otp3;

  @NonNull
  public final EditText otp4;

  @NonNull
  public final EditText otp5;

  @NonNull
  public final EditText otp6;

  /**
   * Private, so a holder exists only after bind has found all seven fields.
   */
  private ViewOtpBinding(@NonNull LinearLayout rootView,
      @NonNull EditText mainOtp,
      @NonNull EditText otp1,
      @NonNull EditText otp2,
      @NonNull EditText otp3,
      @NonNull EditText otp4,
      @NonNull EditText otp5,
      @NonNull EditText otp6) {
    this.rootView = rootView;
    this.mainOtp = mainOtp;
    this.otp1 = otp1;
    this.otp2 = otp2;
    this.otp3 = otp3;
    this.otp4 = otp4;
    this.otp5 = otp5;
    this.otp6 = otp6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the addView below is the only attach; it runs when attachToParent
    // is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOtpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // mainOtp is checked before the six numbered fields. For example, if otp3 and otp5 are both
      // missing, the checks stop at otp3, so id holds R.id.otp3 and the message names it.
      id = R.id.mainOtp;
      EditText mainOtp = ViewBindings.findChildViewById(rootView, id);
      if (mainOtp == null) {
        break missingId;
      }

      id = R.id.otp1;
      EditText otp1 = ViewBindings.findChildViewById(rootView, id);
      if (otp1 == null) {
        break missingId;
      }

      id = R.id.otp2;
      EditText otp2 = ViewBindings.findChildViewById(rootView, id);
      if (otp2 == null) {
        break missingId;
      }

      id = R.id.otp3;
      EditText otp3 = ViewBindings.findChildViewById(rootView, id);
      if (otp3 == null) {
        break missingId;
      }

      id = R.id.otp4;
      EditText otp4 = ViewBindings.findChildViewById(rootView, id);
      if (otp4 == null) {
        break missingId;
      }

      id = R.id.otp5;
      EditText otp5 = ViewBindings.findChildViewById(rootView, id);
      if (otp5 == null) {
        break missingId;
      }

      id = R.id.otp6;
      EditText otp6 = ViewBindings.findChildViewById(rootView, id);
      if (otp6 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewOtpBinding((LinearLayout) rootView, mainOtp, otp1, otp2, otp3, otp4, otp5, otp6);
    }
    // Runs only after a break; getResourceName gives the package:type/entry name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

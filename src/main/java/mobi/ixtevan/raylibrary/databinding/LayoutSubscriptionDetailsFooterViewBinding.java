/*
 * Exposes the views of layout_subscription_details_footer_view: a LinearLayout root with a button,
 * an inner LinearLayout, a material switch and three text views. Both inflate overloads produce a
 * root view and pass it to bind. bind looks up the six children in a fixed order and either
 * returns the filled binding or throws a NullPointerException carrying the resource name of the
 * first id it could not find. A returned binding never holds a null view.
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

import com.google.android.material.materialswitch.MaterialSwitch;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFButton;

public final class LayoutSubscriptionDetailsFooterViewBinding implements ViewBinding {
  /**
   * Distinct from llSwitch: this is the view given to bind, while llSwitch is a child found under
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FFButton btnProceed;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final MaterialSwitch switchRenew;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvSubscribedWarning;

  @NonNull
  public final TextView tvSubscriptionPaymentWarning;

  private LayoutSubscriptionDetailsFooterViewBinding(@NonNull LinearLayout rootView,
      @NonNull FFButton btnProceed, @NonNull LinearLayout llSwitch,
      @NonNull MaterialSwitch switchRenew, @NonNull TextView tvRenew,
      @NonNull TextView tvSubscribedWarning, @NonNull TextView tvSubscriptionPaymentWarning) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.llSwitch = llSwitch;
    this.switchRenew = switchRenew;
    this.tvRenew = tvRenew;
    this.tvSubscribedWarning = tvSubscribedWarning;
    this.tvSubscriptionPaymentWarning = tvSubscriptionPaymentWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscriptionDetailsFooterViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscriptionDetailsFooterViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here because attachToRoot is false.
    View root = inflater.inflate(R.layout.layout_subscription_details_footer_view, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the returned view; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscriptionDetailsFooterViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for the error: btnProceed is tried first and tvSubscriptionPaymentWarning
    // last.
    missingId: {
      id = R.id.btnProceed;
      FFButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.llSwitch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.switchRenew;
      // A view with this id that is not a MaterialSwitch fails at this assignment with
      // ClassCastException instead of reaching the missing-view path.
      MaterialSwitch switchRenew = ViewBindings.findChildViewById(rootView, id);
      if (switchRenew == null) {
        break missingId;
      }

      id = R.id.tvRenew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tvSubscribedWarning;
      TextView tvSubscribedWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribedWarning == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionPaymentWarning;
      TextView tvSubscriptionPaymentWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionPaymentWarning == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children are found.
      return new LayoutSubscriptionDetailsFooterViewBinding((LinearLayout) rootView, btnProceed,
          llSwitch, switchRenew, tvRenew, tvSubscribedWarning, tvSubscriptionPaymentWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with a message such as one ending in id/llSwitch when
    // btnProceed was found but llSwitch was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

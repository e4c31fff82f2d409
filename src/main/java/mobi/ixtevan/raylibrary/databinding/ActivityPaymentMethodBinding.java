/*
 * Holds typed references to the payment method screen's views. These are a confirm button, a
 * Google Pay option with its icon, title, radio button and container, an on-the-spot text, a
 * separator label and several separator views. Instances come from inflate, which inflates the
 * layout and delegates to bind, or from bind directly. bind finds all ten children and throws a
 * NullPointerException naming the first one absent, so a constructed binding has no null fields.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

public final class ActivityPaymentMethodBinding implements ViewBinding {
  /**
   * The layout root is a LinearLayout. getRoot returns it with that type, and bind casts the given
   * root to it, so a root of any other type causes a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FFButton btnConfirm;

  @NonNull
  public final View cashSeparator;

  @NonNull
  public final CustomImageView googlePayIcon;

  @NonNull
  public final FFTextView googlePayTitle;

  @NonNull
  public final FFTextView inAppSeperatorTextView;

  @NonNull
  public final ConstraintLayout layoutPayWithGooglePay;

  @NonNull
  public final RadioButton radioButtonGooglepay;

  @NonNull
  public final FFTextView textViewOnSpot;

  @NonNull
  public final View viewVisaSeparator;

  @NonNull
  public final View viewWalletSeparator;

  private ActivityPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull FFButton btnConfirm, @NonNull View cashSeparator,
      @NonNull CustomImageView googlePayIcon, @NonNull FFTextView googlePayTitle,
      @NonNull FFTextView inAppSeperatorTextView,
      @NonNull ConstraintLayout layoutPayWithGooglePay, @NonNull RadioButton radioButtonGooglepay,
      @NonNull FFTextView textViewOnSpot, @NonNull View viewVisaSeparator,
      @NonNull View viewWalletSeparator) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cashSeparator = cashSeparator;
    this.googlePayIcon = googlePayIcon;
    this.googlePayTitle = googlePayTitle;
    this.inAppSeperatorTextView = inAppSeperatorTextView;
    this.layoutPayWithGooglePay = layoutPayWithGooglePay;
    this.radioButtonGooglepay = radioButtonGooglepay;
    this.textViewOnSpot = textViewOnSpot;
    this.viewVisaSeparator = viewVisaSeparator;
    this.viewWalletSeparator = viewWalletSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root receives no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off in the inflater call and handled by addView instead, because
    // attaching there would make inflate return the parent rather than the layout root that bind
    // expects. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and id is set before each one so that, on the first null, the
    // break leaves it naming the missing view. For instance, if google_pay_icon and
    // textView_on_spot are both absent, only google_pay_icon is reported, and the later IDs are
    // never searched.
    missingId: {
      id = R.id.btn_confirm;
      FFButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cash_separator;
      View cashSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cashSeparator == null) {
        break missingId;
      }

      id = R.id.google_pay_icon;
      CustomImageView googlePayIcon = ViewBindings.findChildViewById(rootView, id);
      if (googlePayIcon == null) {
        break missingId;
      }

      id = R.id.google_pay_title;
      FFTextView googlePayTitle = ViewBindings.findChildViewById(rootView, id);
      if (googlePayTitle == null) {
        break missingId;
      }

      id = R.id.inApp_seperator_textView;
      FFTextView inAppSeperatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (inAppSeperatorTextView == null) {
        break missingId;
      }

      id = R.id.layout_pay_with_google_pay;
      ConstraintLayout layoutPayWithGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayWithGooglePay == null) {
        break missingId;
      }

      id = R.id.radio_button_googlepay;
      RadioButton radioButtonGooglepay = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonGooglepay == null) {
        break missingId;
      }

      id = R.id.textView_on_spot;
      FFTextView textViewOnSpot = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnSpot == null) {
        break missingId;
      }

      id = R.id.view_visa_separator;
      View viewVisaSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewVisaSeparator == null) {
        break missingId;
      }

      id = R.id.view_wallet_separator;
      View viewWalletSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletSeparator == null) {
        break missingId;
      }

      // Reached only after all ten lookups return views.
      return new ActivityPaymentMethodBinding((LinearLayout) rootView, btnConfirm, cashSeparator,
          googlePayIcon, googlePayTitle, inAppSeperatorTextView, layoutPayWithGooglePay,
          radioButtonGooglepay, textViewOnSpot, viewVisaSeparator, viewWalletSeparator);
    }
    // getResourceName converts the numeric ID into its full resource name, which is appended to
    // the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the payment_view layout: it exposes the pay button, the drop-down button, the payment
 * image and texts, and their containers, and carries one bindable Boolean, showView. The
 * constructor only stores views that are already resolved, and setShowView is left to a subclass.
 * The inflate and bind overloads without a component fetch DataBindingUtil's default component and
 * pass it to the overloads that take one, which hand R.layout.payment_view to ViewDataBinding.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import mobi.ixtevan.raylibrary.R;

public abstract class PaymentViewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton payBtn;

  @NonNull
  public final AppCompatButton payDropDownIcon;

  @NonNull
  public final ImageView paymentImage;

  @NonNull
  public final TextView paymentInfoTitle;

  @NonNull
  public final ConstraintLayout paymentLayout;

  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final FrameLayout paymentView;

  @NonNull
  public final ConstraintLayout paymentViewContainer;

  /**
   * A boxed Boolean, so it holds three states: null before any value is set, then true or false;
   * getShowView returns it as stored.
   */
  @Bindable
  protected Boolean mShowView;

  protected PaymentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton payBtn, AppCompatButton payDropDownIcon, ImageView paymentImage,
      TextView paymentInfoTitle, ConstraintLayout paymentLayout, TextView paymentMethodText,
      FrameLayout paymentView, ConstraintLayout paymentViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payBtn = payBtn;
    this.payDropDownIcon = payDropDownIcon;
    this.paymentImage = paymentImage;
    this.paymentInfoTitle = paymentInfoTitle;
    this.paymentLayout = paymentLayout;
    this.paymentMethodText = paymentMethodText;
    this.paymentView = paymentView;
    this.paymentViewContainer = paymentViewContainer;
  }

  /**
   * Has no body here, so a concrete subclass decides how a value reaches mShowView and the views;
   * null is allowed by the annotation.
   */
  public abstract void setShowView(@Nullable Boolean showView);

  @Nullable
  public Boolean getShowView() {
    return mShowView;
  }

  @NonNull
  public static PaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated layout is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates payment_view through ViewDataBinding and returns the binding cast to this type.
    return ViewDataBinding.<PaymentViewBinding>inflateInternal(inflater, R.layout.payment_view, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated detached, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentViewBinding>inflateInternal(inflater, R.layout.payment_view, null, false, component);
  }

  public static PaymentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated payment_view layout, because the lookup is
    // keyed by that layout id.
    return (PaymentViewBinding)bind(component, view, R.layout.payment_view);
  }
}

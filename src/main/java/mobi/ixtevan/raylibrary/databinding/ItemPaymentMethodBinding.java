/*
 * Base binding for one payment method row, with a change-card text, a method image, info and title
 * texts, a selection image and a divider, plus one bindable PaymentMethod. setPaymentMethod is
 * abstract, so a subclass decides how a new method reaches the views; getPaymentMethod returns the
 * stored field. The inflate overloads end in ViewDataBinding.inflateInternal with this layout id,
 * and the bind overloads end in ViewDataBinding.bind. Calls that give no component use
 * DataBindingUtil's default one.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.R;

/**
 * Data binding base for item_payment_method; the generated Impl subclass holds the actual binding logic.
 */
public abstract class ItemPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cardChangeText;

  @NonNull
  public final android.widget.ImageView paymentImage;

  @NonNull
  public final android.widget.TextView paymentInfoText;

  @NonNull
  public final android.widget.TextView paymentTitleText;

  @NonNull
  public final android.widget.ImageView selectedImage;

  @NonNull
  public final com.google.android.material.divider.MaterialDivider separatorView;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod mPaymentMethod;

  /**
   * The six views come from the inflated layout and are stored once in final fields.
   * _localFieldCount is the number of observable values the subclass tracks.
   */
  protected ItemPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cardChangeText,
      android.widget.ImageView paymentImage,
      android.widget.TextView paymentInfoText,
      android.widget.TextView paymentTitleText,
      android.widget.ImageView selectedImage,
      com.google.android.material.divider.MaterialDivider separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardChangeText = cardChangeText;
    this.paymentImage = paymentImage;
    this.paymentInfoText = paymentInfoText;
    this.paymentTitleText = paymentTitleText;
    this.selectedImage = selectedImage;
    this.separatorView = separatorView;
  }

  /**
   * Abstract: null is accepted, and the effect on the views depends on the subclass.
   */
  public abstract void setPaymentMethod(@Nullable mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod paymentMethod);

  @Nullable
  public mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod getPaymentMethod() {
    return mPaymentMethod;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The new root is added to root only when attachToRoot is true; otherwise root only provides
    // layout params.
    return ViewDataBinding.<ItemPaymentMethodBinding>inflateInternal(inflater, R.layout.item_payment_method, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ItemPaymentMethodBinding>inflateInternal(inflater, R.layout.item_payment_method, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ItemPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for view; the cast fails if view was inflated from another
    // layout.
    return (ItemPaymentMethodBinding)bind(component, view, R.layout.item_payment_method);
  }
}

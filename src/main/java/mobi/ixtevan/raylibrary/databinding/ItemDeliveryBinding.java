/*
 * Abstract data binding for the item_delivery layout. It holds the six views of a delivery row and
 * the Delivery bound to them. Its static factories all route to the library's inflateInternal or
 * bind with R.layout.item_delivery, using DataBindingUtil's default component unless one is
 * passed. ItemDeliveryBindingImpl supplies setDelivery and fills the views from mDelivery.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.delivery.model.Delivery;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;

/**
 * Base binding for R.layout.item_delivery: a delivery's picture, code, sender, date and status,
 * holding the Delivery bound to it.
 */
public abstract class ItemDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView deliveryImage;

  @NonNull
  public final MaterialCardView deliveryLayout;

  @NonNull
  public final Chip deliveryStatusChip;

  @NonNull
  public final TextView deliveryTitleText;

  @NonNull
  public final TextView fromValueText;

  @NonNull
  public final TextView receivedOnValueText;

  @Bindable
  protected Delivery mDelivery;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The six views are
   * stored exactly as given, so a caller must pass them in this parameter order.
   */
  protected ItemDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView deliveryImage, MaterialCardView deliveryLayout,
      Chip deliveryStatusChip, TextView deliveryTitleText, TextView fromValueText,
      TextView receivedOnValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryImage = deliveryImage;
    this.deliveryLayout = deliveryLayout;
    this.deliveryStatusChip = deliveryStatusChip;
    this.deliveryTitleText = deliveryTitleText;
    this.fromValueText = fromValueText;
    this.receivedOnValueText = receivedOnValueText;
  }

  /**
   * Accepts null. In ItemDeliveryBindingImpl, every call marks the delivery dirty and schedules a
   * rebind, even when the value is unchanged.
   */
  public abstract void setDelivery(@Nullable Delivery delivery);

  @Nullable
  public Delivery getDelivery() {
    return mDelivery;
  }

  @NonNull
  public static ItemDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil, which may be null when none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_delivery under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ItemDeliveryBinding>inflateInternal(inflater, R.layout.item_delivery, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root's layout params are not resolved
    // against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeliveryBinding>inflateInternal(inflater, R.layout.item_delivery, null, false, component);
  }

  public static ItemDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeliveryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result, so view must be the root of an item_delivery layout.
    return (ItemDeliveryBinding)bind(component, view, R.layout.item_delivery);
  }
}

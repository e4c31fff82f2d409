/*
 * Defines the typed binding for the booking message layout item_booking_field_message. It exposes
 * no view fields and carries only a bindable BookingField. Callers create it through the static
 * inflate or bind factories, which pass this layout id to the ViewDataBinding base, then supply
 * the field through setBookingField. The concrete subclass turns that value into view updates.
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
import mobi.ixtevan.raylibrary.features.coworking.model.BookingField;

public abstract class ItemBookingFieldMessageBinding extends ViewDataBinding {
  /**
   * Null until setBookingField runs; getBookingField returns it unchanged.
   */
  @Bindable
  protected BookingField mBookingField;

  /**
   * Only forwards to the base, since this layout has no views referenced by field.
   */
  protected ItemBookingFieldMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBookingField(@Nullable BookingField bookingField);

  @Nullable
  public BookingField getBookingField() {
    return mBookingField;
  }

  @NonNull
  public static ItemBookingFieldMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. root and attachToRoot behave as they do in
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookingFieldMessageBinding>inflateInternal(inflater, R.layout.item_booking_field_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingFieldMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBookingFieldMessageBinding>inflateInternal(inflater, R.layout.item_booking_field_message, null, false, component);
  }

  public static ItemBookingFieldMessageBinding bind(@NonNull View view) {
    // Reuses a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingFieldMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemBookingFieldMessageBinding)bind(component, view, R.layout.item_booking_field_message);
  }
}

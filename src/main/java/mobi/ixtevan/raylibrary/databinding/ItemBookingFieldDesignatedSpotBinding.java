/*
 * Declares the typed button and the bound BookingField for the item_booking_field_designated_spot
 * layout, together with the static ways to get one. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind hands an existing view to the
 * data-binding lookup for the same id. Overloads without a component use DataBindingUtil's default
 * component. A concrete subclass must supply setBookingField, which stores the value that
 * getBookingField returns.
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

/**
 * Binding base for the booking's designated spot row: its views and the bound booking field.
 */
public abstract class ItemBookingFieldDesignatedSpotBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton cardBtn;

  @Bindable
  protected BookingField mBookingField;

  protected ItemBookingFieldDesignatedSpotBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton cardBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBtn = cardBtn;
  }

  /**
   * Implementations are expected to keep the value in mBookingField so the getter stays consistent
   * with what was bound.
   */
  public abstract void setBookingField(@Nullable BookingField bookingField);

  @Nullable
  public BookingField getBookingField() {
    return mBookingField;
  }

  @NonNull
  public static ItemBookingFieldDesignatedSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so a component installed through DataBindingUtil also
    // applies to this inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldDesignatedSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given root and attach flag and returns the
    // binding created for it, typed as this class.
    return ViewDataBinding.<ItemBookingFieldDesignatedSpotBinding>inflateInternal(inflater, R.layout.item_booking_field_designated_spot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingFieldDesignatedSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldDesignatedSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the returned row gets no layout params from a parent
    // until the caller adds it somewhere.
    return ViewDataBinding.<ItemBookingFieldDesignatedSpotBinding>inflateInternal(inflater, R.layout.item_booking_field_designated_spot, null, false, component);
  }

  public static ItemBookingFieldDesignatedSpotBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingFieldDesignatedSpotBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, and the cast narrows its ViewDataBinding result to
    // this type.
    return (ItemBookingFieldDesignatedSpotBinding)bind(component, view, R.layout.item_booking_field_designated_spot);
  }
}

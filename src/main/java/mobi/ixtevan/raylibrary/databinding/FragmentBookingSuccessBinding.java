/*
 * Declares the binding type for fragment_booking_success, with public final references to its
 * button, its image and its two texts. It declares no variables, so nothing in the layout is
 * computed from data. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_booking_success. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Data binding base for fragment_booking_success; the generated Impl subclass holds the actual binding logic.
 */
public abstract class FragmentBookingSuccessBinding extends ViewDataBinding {
  /**
   * The subclass takes these views from its mapped slots 1 to 4, and being final they are never
   * reassigned.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton btnViewBookings;

  @NonNull
  public final android.widget.ImageView cancelImage;

  @NonNull
  public final android.widget.TextView descText;

  @NonNull
  public final android.widget.TextView titleText;


  /**
   * Only the subclass calls this, after it has mapped the views. It passes 0 for _localFieldCount
   * because nothing is observed.
   */
  protected FragmentBookingSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnViewBookings,
      android.widget.ImageView cancelImage,
      android.widget.TextView descText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewBookings = btnViewBookings;
    this.cancelImage = cancelImage;
    this.descText = descText;
    this.titleText = titleText;
  }


  @NonNull
  public static FragmentBookingSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingSuccessBinding>inflateInternal(inflater, R.layout.fragment_booking_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingSuccessBinding>inflateInternal(inflater, R.layout.fragment_booking_success, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_booking_success layout. The layout id selects
   * the subclass, and the result is cast to this type.
   */
  public static FragmentBookingSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBookingSuccessBinding)bind(component, view, R.layout.fragment_booking_success);
  }
}

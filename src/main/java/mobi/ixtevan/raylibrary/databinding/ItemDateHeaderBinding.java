/*
 * Declares the date text and the bound MyBooking for the item_date_header layout, plus static
 * factories to inflate or bind it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and bind wraps an existing view through the data-binding lookup for the
 * same id. Overloads without a component use DataBindingUtil's default component, and setMyBooking
 * is left to a concrete subclass, which stores the booking read by getMyBooking.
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
 * Data binding base for item_date_header; the generated Impl subclass holds the actual binding logic.
 */
public abstract class ItemDateHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dateText;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.coworking.model.MyBooking mMyBooking;

  protected ItemDateHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
  }

  /**
   * Implementations should store the booking in mMyBooking so getMyBooking returns what is bound.
   */
  public abstract void setMyBooking(@Nullable mobi.ixtevan.raylibrary.features.coworking.model.MyBooking myBooking);

  @Nullable
  public mobi.ixtevan.raylibrary.features.coworking.model.MyBooking getMyBooking() {
    return mMyBooking;
  }

  @NonNull
  public static ItemDateHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component so one set through DataBindingUtil applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDateHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_date_header into root when attachToRoot is true and returns its binding typed
    // as this class.
    return ViewDataBinding.<ItemDateHeaderBinding>inflateInternal(inflater, R.layout.item_date_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDateHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<ItemDateHeaderBinding>inflateInternal(inflater, R.layout.item_date_header, null, false, component);
  }

  public static ItemDateHeaderBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDateHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for item_date_header is narrowed to this class.
    return (ItemDateHeaderBinding)bind(component, view, R.layout.item_date_header);
  }
}

/*
 * Defines the typed binding for the booking map layout item_booking_field_map_location. It exposes
 * a top card, a fragment container and a material button, and holds a bindable BookingField. All
 * the static inflate and bind factories end in the ViewDataBinding base with this layout id, and
 * the overloads without a component fill in the default one. How a set BookingField reaches the
 * views is left to the concrete subclass.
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
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.coworking.model.BookingField;

/**
 * The three view fields appear in the same order as the constructor parameters, and the subclass
 * must pass its looked-up views in that order.
 */
public abstract class ItemBookingFieldMapLocationBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView mapContainer;

  @NonNull
  public final MaterialCardView mapTopContainer;

  @NonNull
  public final MaterialButton openGoogleMapBtn;

  /**
   * Backing value for getBookingField. It starts null, and only the subclass setter writes it.
   */
  @Bindable
  protected BookingField mBookingField;

  /**
   * Each view reference is assigned exactly once here. The fields are final and marked non-null,
   * so the subclass must pass real views.
   */
  protected ItemBookingFieldMapLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView mapContainer, MaterialCardView mapTopContainer,
      MaterialButton openGoogleMapBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapContainer = mapContainer;
    this.mapTopContainer = mapTopContainer;
    this.openGoogleMapBtn = openGoogleMapBtn;
  }

  public abstract void setBookingField(@Nullable BookingField bookingField);

  @Nullable
  public BookingField getBookingField() {
    return mBookingField;
  }

  @NonNull
  public static ItemBookingFieldMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with the default component. When attachToRoot is
    // true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookingFieldMapLocationBinding>inflateInternal(inflater, R.layout.item_booking_field_map_location, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingFieldMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so no parent's layout parameters are applied and the
    // caller attaches the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBookingFieldMapLocationBinding>inflateInternal(inflater, R.layout.item_booking_field_map_location, null, false, component);
  }

  public static ItemBookingFieldMapLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingFieldMapLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view inflated from this layout. The cast assumes the binding for this
    // layout id is of this type.
    return (ItemBookingFieldMapLocationBinding)bind(component, view, R.layout.item_booking_field_map_location);
  }
}

/*
 * Declares the data-binding base for the item_vehicle layout: the remove ImageView, the Vehicle
 * variable, and static inflate and bind entry points. Every overload delegates to ViewDataBinding
 * with either the default component or a given one, and returns an instance of a concrete
 * subclass. setVehicle is abstract; the subclass stores the value and schedules the rebind.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle;

/**
 * Base binding for R.layout.item_vehicle: a vehicle row with its remove button, holding the Vehicle bound to it.
 */
public abstract class ItemVehicleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView remove;

  /**
   * Null until setVehicle is called; getVehicle returns it as is.
   */
  @Bindable
  protected Vehicle mVehicle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. remove comes from the
   * subclass's view mapping and is fixed for the binding's life.
   */
  protected ItemVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView remove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remove = remove;
  }

  public abstract void setVehicle(@Nullable Vehicle vehicle);

  @Nullable
  public Vehicle getVehicle() {
    return mVehicle;
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_vehicle and binds the result. With attachToRoot true,
    // the new tree is added to root.
    return ViewDataBinding.<ItemVehicleBinding>inflateInternal(inflater, R.layout.item_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemVehicleBinding>inflateInternal(inflater, R.layout.item_vehicle, null, false, component);
  }

  public static ItemVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVehicleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_vehicle.
    return (ItemVehicleBinding)bind(component, view, R.layout.item_vehicle);
  }
}

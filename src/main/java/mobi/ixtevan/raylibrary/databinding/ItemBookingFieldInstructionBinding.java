/*
 * Declares the instructions RecyclerView and the bound BookingField for the
 * item_booking_field_instruction layout, plus static factories. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout id, and the two-argument bind passes an
 * existing view to the data-binding lookup for the same id. Overloads without a component fall
 * back to DataBindingUtil's default component. setBookingField is abstract, so a concrete subclass
 * decides how the field is stored and rebound.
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
 * Binding base for the booking's instructions row: its views and the bound booking field.
 */
public abstract class ItemBookingFieldInstructionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView instructionsRecycler;

  @Bindable
  protected BookingField mBookingField;

  protected ItemBookingFieldInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView instructionsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instructionsRecycler = instructionsRecycler;
  }

  /**
   * Implementations should assign mBookingField, since the getter below only reads that field.
   */
  public abstract void setBookingField(@Nullable BookingField bookingField);

  @Nullable
  public BookingField getBookingField() {
    return mBookingField;
  }

  @NonNull
  public static ItemBookingFieldInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so that one set application-wide reaches this
    // binding as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root according to attachToRoot and returns the binding created for
    // this layout id.
    return ViewDataBinding.<ItemBookingFieldInstructionBinding>inflateInternal(inflater, R.layout.item_booking_field_instruction, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingFieldInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, with root fixed to null and attachment off.
    return ViewDataBinding.<ItemBookingFieldInstructionBinding>inflateInternal(inflater, R.layout.item_booking_field_instruction, null, false, component);
  }

  public static ItemBookingFieldInstructionBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it delegates to the overload that takes a
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingFieldInstructionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding comes from the lookup keyed by item_booking_field_instruction and is cast to
    // this class.
    return (ItemBookingFieldInstructionBinding)bind(component, view, R.layout.item_booking_field_instruction);
  }
}

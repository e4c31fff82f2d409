/*
 * Defines the typed binding for the booking list row layout item_booking_field_list_view_item. It
 * exposes the row's icon image, divider and title text as final fields and holds the bindable
 * Instruction variable. Callers get an instance through one of the static inflate or bind
 * factories, and each of these passes this layout id to the ViewDataBinding base. Callers then
 * call setInstruction, and the concrete subclass decides how that value reaches the views.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.coworking.model.Instruction;

public abstract class ItemBookingFieldListViewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView contentIconImage;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView iconTitleText;

  /**
   * Holds the last value given to setInstruction. It is null until then, and getInstruction
   * returns it unchanged.
   */
  @Bindable
  protected Instruction mInstruction;

  /**
   * Called by the subclass once it has located the three views, so each field is set here once and
   * never reassigned.
   */
  protected ItemBookingFieldListViewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView contentIconImage, View divider, TextView iconTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentIconImage = contentIconImage;
    this.divider = divider;
    this.iconTitleText = iconTitleText;
  }

  public abstract void setInstruction(@Nullable Instruction instruction);

  @Nullable
  public Instruction getInstruction() {
    return mInstruction;
  }

  @NonNull
  public static ItemBookingFieldListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not pass one. attachToRoot keeps
    // LayoutInflater's meaning: when true, the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookingFieldListViewItemBinding>inflateInternal(inflater, R.layout.item_booking_field_list_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingFieldListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBookingFieldListViewItemBinding>inflateInternal(inflater, R.layout.item_booking_field_list_view_item, null, false, component);
  }

  public static ItemBookingFieldListViewItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingFieldListViewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemBookingFieldListViewItemBinding)bind(component, view, R.layout.item_booking_field_list_view_item);
  }
}

/*
 * Declares the data-binding holder for the expandable booking-field item, which exposes its views
 * plus one bindable BookingField variable. The static inflate and bind methods route through
 * ViewDataBinding, which picks the concrete class registered for this layout id. That concrete
 * class implements setBookingField and pushes the model's values into the views. Callers set the
 * model through setBookingField and read it back through getBookingField.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.coworking.model.BookingField;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class ItemBookingFieldTextExpandBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableLayout bookingFieldExpandable;

  @NonNull
  public final ImageView contentIconImage;

  @NonNull
  public final ImageView expandIconImage;

  @NonNull
  public final ConstraintLayout expandLayout;

  @NonNull
  public final AppCompatTextView expandTitleText;

  @NonNull
  public final TextView iconTitleText;

  /**
   * Current model. Subclasses write it in setBookingField and read it when binding values into
   * views. It stays null until a model is set.
   */
  @Bindable
  protected BookingField mBookingField;

  protected ItemBookingFieldTextExpandBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ExpandableLayout bookingFieldExpandable, ImageView contentIconImage,
      ImageView expandIconImage, ConstraintLayout expandLayout,
      AppCompatTextView expandTitleText, TextView iconTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingFieldExpandable = bookingFieldExpandable;
    this.contentIconImage = contentIconImage;
    this.expandIconImage = expandIconImage;
    this.expandLayout = expandLayout;
    this.expandTitleText = expandTitleText;
    this.iconTitleText = iconTitleText;
  }

  /**
   * Implementations are expected to store the model and schedule a rebind. A null argument is
   * allowed.
   */
  public abstract void setBookingField(@Nullable BookingField bookingField);

  @Nullable
  public BookingField getBookingField() {
    return mBookingField;
  }

  @NonNull
  public static ItemBookingFieldTextExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which keeps the component-taking overload out
    // of the caller's sight.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldTextExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for it. The generic
    // argument fixes the static return type without a cast at call sites.
    return ViewDataBinding.<ItemBookingFieldTextExpandBinding>inflateInternal(inflater, R.layout.item_booking_field_text_expand, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingFieldTextExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form; the result is not attached to any view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldTextExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBookingFieldTextExpandBinding>inflateInternal(inflater, R.layout.item_booking_field_text_expand, null, false, component);
  }

  public static ItemBookingFieldTextExpandBinding bind(@NonNull View view) {
    // Binds an already-inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingFieldTextExpandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind looks up the binding for this layout id. The cast assumes the view was
    // inflated from item_booking_field_text_expand.
    return (ItemBookingFieldTextExpandBinding)bind(component, view, R.layout.item_booking_field_text_expand);
  }
}

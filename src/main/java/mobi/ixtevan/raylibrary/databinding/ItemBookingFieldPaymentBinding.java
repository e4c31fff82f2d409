/*
 * Defines the typed binding for the booking payment layout item_booking_field_payment. It exposes
 * seven views as final fields: a payment method icon, an invoices card, an invoices RecyclerView,
 * and four text views for label, method, type and value. It also holds a bindable BookingField.
 * Callers get an instance through the static inflate or bind factories, which pass this layout id
 * to the ViewDataBinding base. The overloads without a component supply the default one, and a
 * concrete subclass implements setBookingField.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.coworking.model.BookingField;

public abstract class ItemBookingFieldPaymentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icPaymentMethod;

  @NonNull
  public final CardView invoicesCard;

  /**
   * Only the reference is held here; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView invoicesRecycler;

  @NonNull
  public final AppCompatTextView paymentLabel;

  @NonNull
  public final AppCompatTextView paymentMethodText;

  @NonNull
  public final AppCompatTextView paymentType;

  @NonNull
  public final AppCompatTextView paymentValue;

  /**
   * Starts null. Only a subclass's setBookingField assigns it, and getBookingField returns it as
   * is.
   */
  @Bindable
  protected BookingField mBookingField;

  /**
   * Parameters come in the same order as the fields, so a subclass must pass its views in this
   * order. Each view is assigned once and never reassigned.
   */
  protected ItemBookingFieldPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icPaymentMethod, CardView invoicesCard,
      RecyclerView invoicesRecycler, AppCompatTextView paymentLabel,
      AppCompatTextView paymentMethodText, AppCompatTextView paymentType,
      AppCompatTextView paymentValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icPaymentMethod = icPaymentMethod;
    this.invoicesCard = invoicesCard;
    this.invoicesRecycler = invoicesRecycler;
    this.paymentLabel = paymentLabel;
    this.paymentMethodText = paymentMethodText;
    this.paymentType = paymentType;
    this.paymentValue = paymentValue;
  }

  public abstract void setBookingField(@Nullable BookingField bookingField);

  @Nullable
  public BookingField getBookingField() {
    return mBookingField;
  }

  @NonNull
  public static ItemBookingFieldPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookingFieldPaymentBinding>inflateInternal(inflater, R.layout.item_booking_field_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingFieldPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller attaches the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFieldPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBookingFieldPaymentBinding>inflateInternal(inflater, R.layout.item_booking_field_payment, null, false, component);
  }

  public static ItemBookingFieldPaymentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingFieldPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this type.
    return (ItemBookingFieldPaymentBinding)bind(component, view, R.layout.item_booking_field_payment);
  }
}

/*
 * Builds the booking details screen from layout fragment_booking_details. It exposes each view of
 * that layout as a final field and keeps two bindable values, a BookingDetailsViewModel and a
 * MyBooking. The static inflate and bind factories create an instance either by inflating the
 * layout or from a view that is already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that single layout resource. The
 * setters are abstract, so a subclass decides how a new booking or view model reaches the views;
 * the getters here only return the stored references.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.ExpandableBadgeView;
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.BookingDetailsViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Each view field is final and assigned once in the constructor, so callers can read them right
 * after inflation. A view swapped into the hierarchy later is not reflected in these fields.
 */
public abstract class FragmentBookingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookedByLabelText;

  @NonNull
  public final TextView bookedByValueText;

  @NonNull
  public final TextView capacity;

  @NonNull
  public final ImageView capacityIcon;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final ConstraintLayout coworkingLayout;

  @NonNull
  public final TextView dateLabelText;

  @NonNull
  public final TextView dateValueText;

  @NonNull
  public final LinearLayout datesLayout;

  @NonNull
  public final ImageView icPaymentMethod;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView location;

  @NonNull
  public final AppCompatImageView locationIcon;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noteLabelText;

  @NonNull
  public final TextView notesLabelText;

  @NonNull
  public final TextView notesValueText;

  @NonNull
  public final LinearLayout paymentMethodLayout;

  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final TextView seatLabelText;

  @NonNull
  public final TextView seatValueText;

  @NonNull
  public final ExpandableBadgeView status;

  @NonNull
  public final TextView timeLabelText;

  @NonNull
  public final TextView timeValueText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleLabelText;

  @NonNull
  public final TextView titleValueText;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final TextView totalPriceLabelText;

  @NonNull
  public final TextView totalPriceValueText;

  /**
   * Assigning this field directly does not refresh anything; only setViewModel marks the
   * view-model-driven views for an update.
   */
  @Bindable
  protected BookingDetailsViewModel mViewModel;

  /**
   * May be null; getMyBooking then returns null, and the subclass writes empty or default values
   * into the booking views.
   */
  @Bindable
  protected MyBooking mMyBooking;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes the table of observable values the
   * binding can watch. Each view must already be cast to its field type by the caller, because no
   * lookup happens here.
   */
  protected FragmentBookingDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bookedByLabelText, TextView bookedByValueText,
      TextView capacity, ImageView capacityIcon, AppCompatButton confirmButton,
      LinearLayout confirmLayout, ConstraintLayout coworkingLayout, TextView dateLabelText,
      TextView dateValueText, LinearLayout datesLayout, ImageView icPaymentMethod,
      RoundedImageView image, ProgressBar loadingProgress, TextView location,
      AppCompatImageView locationIcon, NestedScrollView nestedScrollView, TextView noteLabelText,
      TextView notesLabelText, TextView notesValueText, LinearLayout paymentMethodLayout,
      TextView paymentMethodText, TextView seatLabelText, TextView seatValueText,
      ExpandableBadgeView status, TextView timeLabelText, TextView timeValueText, TextView title,
      TextView titleLabelText, TextView titleValueText, RayToolbar toolbar,
      TextView totalPriceLabelText, TextView totalPriceValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookedByLabelText = bookedByLabelText;
    this.bookedByValueText = bookedByValueText;
    this.capacity = capacity;
    this.capacityIcon = capacityIcon;
    this.confirmButton = confirmButton;
    this.confirmLayout = confirmLayout;
    this.coworkingLayout = coworkingLayout;
    this.dateLabelText = dateLabelText;
    this.dateValueText = dateValueText;
    this.datesLayout = datesLayout;
    this.icPaymentMethod = icPaymentMethod;
    this.image = image;
    this.loadingProgress = loadingProgress;
    this.location = location;
    this.locationIcon = locationIcon;
    this.nestedScrollView = nestedScrollView;
    this.noteLabelText = noteLabelText;
    this.notesLabelText = notesLabelText;
    this.notesValueText = notesValueText;
    this.paymentMethodLayout = paymentMethodLayout;
    this.paymentMethodText = paymentMethodText;
    this.seatLabelText = seatLabelText;
    this.seatValueText = seatValueText;
    this.status = status;
    this.timeLabelText = timeLabelText;
    this.timeValueText = timeValueText;
    this.title = title;
    this.titleLabelText = titleLabelText;
    this.titleValueText = titleValueText;
    this.toolbar = toolbar;
    this.totalPriceLabelText = totalPriceLabelText;
    this.totalPriceValueText = totalPriceValueText;
  }

  /**
   * The implementation stores the model and schedules a rebind; null is accepted and clears the
   * reference.
   */
  public abstract void setViewModel(@Nullable BookingDetailsViewModel viewModel);

  @Nullable
  public BookingDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation stores the booking and schedules a rebind of the booking-driven views; null
   * is accepted.
   */
  public abstract void setMyBooking(@Nullable MyBooking myBooking);

  @Nullable
  public MyBooking getMyBooking() {
    return mMyBooking;
  }

  /**
   * Passes the component currently set as default on DataBindingUtil, so a binding component
   * configured globally also applies to bindings created here.
   */
  @NonNull
  public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_booking_details, root, attachToRoot, component);
   */
  @NonNull
  @Deprecated
  public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_booking_details into root, attaches it only when
    // attachToRoot is true, and returns the binding created for that layout, cast to this type.
    return ViewDataBinding.<FragmentBookingDetailsBinding>inflateInternal(inflater, R.layout.fragment_booking_details, root, attachToRoot, component);
  }

  /**
   * No parent is given, so layout parameters of a container are not applied, and the caller must
   * add the returned root view to the hierarchy itself.
   */
  @NonNull
  public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_booking_details, null, false, component);
   */
  @NonNull
  @Deprecated
  public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag match the single-argument inflate above.
    return ViewDataBinding.<FragmentBookingDetailsBinding>inflateInternal(inflater, R.layout.fragment_booking_details, null, false, component);
  }

  /**
   * For a view tree inflated from fragment_booking_details without going through these factories;
   * uses the default binding component.
   */
  public static FragmentBookingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentBookingDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed on this layout's resource id.
    return (FragmentBookingDetailsBinding)bind(component, view, R.layout.fragment_booking_details);
  }
}

/*
 * Gives typed access to the views of the fragment_my_booking_details layout and to its two binding
 * variables, a MyBooking and a MyBookingDetailsViewModel. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and that call returns the concrete
 * subclass. The constructor only receives view references that the subclass has already looked up.
 * Storing a variable is left to the subclass, which marks it dirty and schedules a rebind; the
 * getters here just return the stored fields.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.MyBookingDetailsViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentMyBookingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView endDateTime;

  @NonNull
  public final TextView endTimeTitle;

  /**
   * Binding of the included info-card layout, so the card's own views are reached through this
   * object rather than from the root.
   */
  @NonNull
  public final MaterialInfoCardBinding infoCard;

  @NonNull
  public final LinearLayout myBookingContentLayout;

  @NonNull
  public final RecyclerWithLoaderView myBookingFieldsRecycler;

  @NonNull
  public final TextView myBookingLocationText;

  @NonNull
  public final TextView myBookingTitleText;

  @NonNull
  public final MaterialCardView myCoworkingCard;

  @NonNull
  public final ImageView myCoworkingImage;

  @NonNull
  public final NestedScrollView myNestedScrollView;

  @NonNull
  public final MaterialButton showQrButton;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView startDateTime;

  @NonNull
  public final TextView startTimeTitle;

  @NonNull
  public final Chip statusChip;

  @NonNull
  public final TextView titleValueText;

  @NonNull
  public final RayToolbar toolbar;

  /**
   * Plain reference to the booking shown by the header, date and status views. The object itself
   * is not observed, so only a new call to setMyBooking refreshes those views.
   */
  @Bindable
  protected MyBooking mMyBooking;

  /**
   * View model whose booking and loading-overlay LiveData the subclass observes once it is set.
   */
  @Bindable
  protected MyBookingDetailsViewModel mViewModel;

  /**
   * The base class reserves _localFieldCount observable slots; the subclass passes two, one for
   * each LiveData it watches.
   */
  protected FragmentMyBookingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomView, MaterialButton cancelButton, View divider, TextView endDateText,
      TextView endDateTime, TextView endTimeTitle, MaterialInfoCardBinding infoCard,
      LinearLayout myBookingContentLayout, RecyclerWithLoaderView myBookingFieldsRecycler,
      TextView myBookingLocationText, TextView myBookingTitleText, MaterialCardView myCoworkingCard,
      ImageView myCoworkingImage, NestedScrollView myNestedScrollView, MaterialButton showQrButton,
      TextView startDateText, TextView startDateTime, TextView startTimeTitle, Chip statusChip,
      TextView titleValueText, RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.cancelButton = cancelButton;
    this.divider = divider;
    this.endDateText = endDateText;
    this.endDateTime = endDateTime;
    this.endTimeTitle = endTimeTitle;
    this.infoCard = infoCard;
    this.myBookingContentLayout = myBookingContentLayout;
    this.myBookingFieldsRecycler = myBookingFieldsRecycler;
    this.myBookingLocationText = myBookingLocationText;
    this.myBookingTitleText = myBookingTitleText;
    this.myCoworkingCard = myCoworkingCard;
    this.myCoworkingImage = myCoworkingImage;
    this.myNestedScrollView = myNestedScrollView;
    this.showQrButton = showQrButton;
    this.startDateText = startDateText;
    this.startDateTime = startDateTime;
    this.startTimeTitle = startTimeTitle;
    this.statusChip = statusChip;
    this.titleValueText = titleValueText;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which stores the value, flags it dirty and requests a rebind;
   * null is accepted and makes every value derived from the booking null.
   */
  public abstract void setMyBooking(@Nullable MyBooking myBooking);

  @Nullable
  public MyBookingDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable MyBookingDetailsViewModel viewModel);

  @Nullable
  public MyBooking getMyBooking() {
    return mMyBooking;
  }

  /**
   * Uses the app-wide default binding component; attachToRoot decides whether the inflated view is
   * added to root or only takes its layout parameters from it.
   */
  @NonNull
  public static FragmentMyBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBookingDetailsBinding>inflateInternal(inflater, R.layout.fragment_my_booking_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, for callers that add the view to a container
   * themselves.
   */
  @NonNull
  public static FragmentMyBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBookingDetailsBinding>inflateInternal(inflater, R.layout.fragment_my_booking_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentMyBookingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the layout id passed here selects this binding type.
   */
  @NonNull
  @Deprecated
  public static FragmentMyBookingDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMyBookingDetailsBinding)bind(component, view, R.layout.fragment_my_booking_details);
  }
}

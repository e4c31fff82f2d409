/*
 * Declares the binding type for fragment_booking_details_2. It holds public final references to
 * the views, with the info card kept as its own MaterialInfoCardBinding, plus the bindable
 * BookViewModel that the layout's expressions read. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_booking_details_2, and that
 * layout id selects the concrete subclass. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The subclass fills the fields through the protected
 * constructor and implements setViewModel.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Data binding of the other version's space details (fragment_booking_details_2);
 * FragmentBookingDetailsBinding is this program's booking details of my bookings.
 */
public abstract class FragmentBookingDetails2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerWithLoaderView bookingFieldsRecycler;

  @NonNull
  public final ImageView bookmarkImage;

  @NonNull
  public final ImageView capacityImage;

  @NonNull
  public final TextView capacityText;

  @NonNull
  public final ImageView coworkingImage;

  @NonNull
  public final MaterialButton goToBookBtn;

  /**
   * The included card is held as a binding object rather than a view, so its views are reached
   * through this object.
   */
  @NonNull
  public final MaterialInfoCardBinding infoCard;

  @NonNull
  public final ComposeView priceLayout;

  @NonNull
  public final RayToolbar toolbar;

  @Bindable
  protected BookViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The subclass passes 1, for
   * the coworking LiveData.
   */
  protected FragmentBookingDetails2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerWithLoaderView bookingFieldsRecycler,
      ImageView bookmarkImage,
      ImageView capacityImage,
      TextView capacityText,
      ImageView coworkingImage,
      MaterialButton goToBookBtn,
      MaterialInfoCardBinding infoCard,
      ComposeView priceLayout,
      RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingFieldsRecycler = bookingFieldsRecycler;
    this.bookmarkImage = bookmarkImage;
    this.capacityImage = capacityImage;
    this.capacityText = capacityText;
    this.coworkingImage = coworkingImage;
    this.goToBookBtn = goToBookBtn;
    this.infoCard = infoCard;
    this.priceLayout = priceLayout;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind. getViewModel
   * returns null until this has run.
   */
  public abstract void setViewModel(@Nullable BookViewModel viewModel);

  public BookViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passing attachToRoot as true adds the inflated layout to root.
   */
  @NonNull
  public static FragmentBookingDetails2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingDetails2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingDetails2Binding>inflateInternal(inflater, R.layout.fragment_booking_details_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingDetails2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingDetails2Binding>inflateInternal(inflater, R.layout.fragment_booking_details_2, null, false, component);
  }

  /**
   * view must be the root of a fragment_booking_details_2 layout. bind finds the subclass from
   * this layout id, and the result is cast to this type.
   */
  public static FragmentBookingDetails2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingDetails2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBookingDetails2Binding)bind(component, view, R.layout.fragment_booking_details_2);
  }
}

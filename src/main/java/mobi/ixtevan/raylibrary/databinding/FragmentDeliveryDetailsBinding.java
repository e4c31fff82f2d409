/*
 * Base binding type for the fragment_delivery_details layout. It exposes twenty views as final
 * fields, fifteen of them TextViews. It also declares two independent bindable variables, a
 * Delivery and a details view model. Each variable has an abstract setter for a concrete subclass
 * and a getter that returns the stored field. Static factories inflate
 * R.layout.fragment_delivery_details or bind a view of it, and the overloads without a component
 * use DataBindingUtil's default component.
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
 * Data binding base for fragment_delivery_details; the generated Impl subclass holds the actual binding logic.
 */
public abstract class FragmentDeliveryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton buttonShowQr;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final mobi.ixtevan.raylibrary.utils.RoundedImageView deliveryImage;

  @NonNull
  public final com.google.android.material.chip.Chip deliveryStatusChip;

  @NonNull
  public final android.widget.TextView deliveryTitleText;

  @NonNull
  public final android.widget.TextView detailsTitleText;

  @NonNull
  public final android.widget.TextView detailsValueText;

  /**
   * Title and value TextViews come in seven pairs, from details through received-on, and each is
   * its own field.
   */
  @NonNull
  public final android.widget.TextView fromTitleText;

  @NonNull
  public final android.widget.TextView fromValueText;

  @NonNull
  public final android.widget.TextView handoverMessageTitleText;

  @NonNull
  public final android.widget.TextView handoverMessageValueText;

  @NonNull
  public final android.widget.TextView locationTitleText;

  @NonNull
  public final android.widget.TextView locationValueText;

  @NonNull
  public final android.widget.TextView paymentTitleText;

  @NonNull
  public final android.widget.TextView paymentValueText;

  @NonNull
  public final android.widget.TextView pickedUpOnTitleText;

  @NonNull
  public final android.widget.TextView pickedUpOnValueText;

  @NonNull
  public final android.widget.TextView receivedOnTitleText;

  @NonNull
  public final android.widget.TextView receivedOnValueText;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  /**
   * Null until assigned. It is set independently of mViewModel, so either can be null while the
   * other is set.
   */
  @Bindable
  protected mobi.ixtevan.raylibrary.features.delivery.model.Delivery mDelivery;

  /**
   * Null until assigned, and independent of mDelivery.
   */
  @Bindable
  protected mobi.ixtevan.raylibrary.features.delivery.ui.details.DeliveryDetailsViewModel mViewModel;

  /**
   * The argument order must match the field order. Fifteen parameters are TextViews, so swapping
   * two of them would compile but bind the wrong views.
   */
  protected FragmentDeliveryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton buttonShowQr,
      android.widget.LinearLayout contentLayout,
      mobi.ixtevan.raylibrary.utils.RoundedImageView deliveryImage,
      com.google.android.material.chip.Chip deliveryStatusChip,
      android.widget.TextView deliveryTitleText,
      android.widget.TextView detailsTitleText,
      android.widget.TextView detailsValueText,
      android.widget.TextView fromTitleText,
      android.widget.TextView fromValueText,
      android.widget.TextView handoverMessageTitleText,
      android.widget.TextView handoverMessageValueText,
      android.widget.TextView locationTitleText,
      android.widget.TextView locationValueText,
      android.widget.TextView paymentTitleText,
      android.widget.TextView paymentValueText,
      android.widget.TextView pickedUpOnTitleText,
      android.widget.TextView pickedUpOnValueText,
      android.widget.TextView receivedOnTitleText,
      android.widget.TextView receivedOnValueText,
      mobi.ixtevan.raylibrary.view.RayToolbar toolbar) {
    // _localFieldCount is passed on as the number of observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonShowQr = buttonShowQr;
    this.contentLayout = contentLayout;
    this.deliveryImage = deliveryImage;
    this.deliveryStatusChip = deliveryStatusChip;
    this.deliveryTitleText = deliveryTitleText;
    this.detailsTitleText = detailsTitleText;
    this.detailsValueText = detailsValueText;
    this.fromTitleText = fromTitleText;
    this.fromValueText = fromValueText;
    this.handoverMessageTitleText = handoverMessageTitleText;
    this.handoverMessageValueText = handoverMessageValueText;
    this.locationTitleText = locationTitleText;
    this.locationValueText = locationValueText;
    this.paymentTitleText = paymentTitleText;
    this.paymentValueText = paymentValueText;
    this.pickedUpOnTitleText = pickedUpOnTitleText;
    this.pickedUpOnValueText = pickedUpOnValueText;
    this.receivedOnTitleText = receivedOnTitleText;
    this.receivedOnValueText = receivedOnValueText;
    this.toolbar = toolbar;
  }

  /**
   * Accepts null.
   */
  public abstract void setDelivery(@Nullable mobi.ixtevan.raylibrary.features.delivery.model.Delivery delivery);

  @Nullable
  public mobi.ixtevan.raylibrary.features.delivery.model.Delivery getDelivery() {
    // Returns the stored field as is, so callers see null before any delivery is set.
    return mDelivery;
  }

  /**
   * Accepts null.
   */
  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.delivery.ui.details.DeliveryDetailsViewModel viewModel);

  @Nullable
  public mobi.ixtevan.raylibrary.features.delivery.ui.details.DeliveryDetailsViewModel getViewModel() {
    // Returns the stored view model or null.
    return mViewModel;
  }

  @NonNull
  public static FragmentDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root. False only uses root for layout params.
    return ViewDataBinding.<FragmentDeliveryDetailsBinding>inflateInternal(inflater, R.layout.fragment_delivery_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentDeliveryDetailsBinding>inflateInternal(inflater, R.layout.fragment_delivery_details, null, false, component);
  }

  public static FragmentDeliveryDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeliveryDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_delivery_details for the cast to this type to hold.
    return (FragmentDeliveryDetailsBinding)bind(component, view, R.layout.fragment_delivery_details);
  }
}

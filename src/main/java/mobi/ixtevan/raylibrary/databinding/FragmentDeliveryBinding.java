/*
 * Base binding type for the fragment_delivery layout. A concrete subclass passes the looked-up
 * views through the protected constructor and implements setViewModel, while getViewModel returns
 * the stored mViewModel. The static inflate and bind overloads all end in ViewDataBinding calls
 * with R.layout.fragment_delivery. The overloads without a component use DataBindingUtil's default
 * component.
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

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.delivery.ui.DeliveryViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Binding for fragment_delivery: a toolbar, the upcoming and past toggle, the deliveries' list
 * and a single bindable view model.
 */
public abstract class FragmentDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView deliveriesRecycler;

  @NonNull
  public final MaterialButton pastButton;

  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final MaterialButton upcomingButton;

  @Bindable
  protected DeliveryViewModel mViewModel;

  /**
   * Views are stored in the order given, and the two MaterialButton arguments share a type.
   * Swapping pastButton and upcomingButton would compile but wire the fields to the wrong buttons.
   */
  protected FragmentDeliveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView deliveriesRecycler, MaterialButton pastButton,
      MaterialButtonToggleGroup toggleButton, RayToolbar toolbar, MaterialButton upcomingButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveriesRecycler = deliveriesRecycler;
    this.pastButton = pastButton;
    this.toggleButton = toggleButton;
    this.toolbar = toolbar;
    this.upcomingButton = upcomingButton;
  }

  /**
   * Null is accepted; the loader and the empty text are then bound from null values.
   */
  public abstract void setViewModel(@Nullable DeliveryViewModel viewModel);

  /**
   * Returns the last stored model. This is null before any is set or after null is set.
   */
  @Nullable
  public DeliveryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root. False only uses root for layout params.
    return ViewDataBinding.<FragmentDeliveryBinding>inflateInternal(inflater, R.layout.fragment_delivery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentDeliveryBinding>inflateInternal(inflater, R.layout.fragment_delivery, null, false, component);
  }

  @NonNull
  public static FragmentDeliveryBinding bind(@NonNull View view) {
    // Falls back to the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeliveryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view, which must come from fragment_delivery.
    return (FragmentDeliveryBinding)bind(component, view, R.layout.fragment_delivery);
  }
}

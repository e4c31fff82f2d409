/*
 * Abstract data-binding base for the fragment_billing_address layout: it holds the view fields and
 * the bindable viewModel, while a subclass implements setViewModel and does the actual binding
 * work. Each inflate and bind overload that takes no component passes DataBindingUtil's default
 * component to the overload that does. Those overloads hand the work to the ViewDataBinding
 * helpers inflateInternal and bind, keyed by the layout ID, and cast the result to this type.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentBillingAddressBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addFAB;

  @NonNull
  public final RecyclerView billingAddressRecyclerview;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final RayToolbar toolbar;

  /**
   * Written by the subclass's setViewModel; getViewModel only reads it, so it is null until a view
   * model has been set.
   */
  @Bindable
  protected BillingAddressViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields this binding
   * tracks.
   */
  protected FragmentBillingAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton addFAB, RecyclerView billingAddressRecyclerview,
      ProgressBar loadingProgress, LinearLayout noDataLayout, TextView noDataText,
      RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFAB = addFAB;
    this.billingAddressRecyclerview = billingAddressRecyclerview;
    this.loadingProgress = loadingProgress;
    this.noDataLayout = noDataLayout;
    this.noDataText = noDataText;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable BillingAddressViewModel viewModel);

  @Nullable
  public BillingAddressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its ID, attaches it to root only when attachToRoot is
    // true, and returns the binding for it.
    return ViewDataBinding.<FragmentBillingAddressBinding>inflateInternal(inflater, R.layout.fragment_billing_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBillingAddressBinding>inflateInternal(inflater, R.layout.fragment_billing_address, null, false, component);
  }

  @NonNull
  public static FragmentBillingAddressBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBillingAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast needs the view to have been inflated from fragment_billing_address, the layout ID
    // passed here.
    return (FragmentBillingAddressBinding)bind(component, view, R.layout.fragment_billing_address);
  }
}

/*
 * Declares the binding type for fragment_companies_billing. A RecyclerWithLoaderView and a
 * MaterialButton are public final fields, and a bindable InvoicesViewModel is set through the
 * abstract setViewModel. Each static inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_companies_billing. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binding base for the Billing tab of the company screen: the open invoices and a button to all of them; binds the InvoicesViewModel.
 */
public abstract class FragmentCompaniesBillingBinding extends ViewDataBinding {
  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView invoicesRecycler;

  @NonNull
  public final com.google.android.material.button.MaterialButton invoicesViewAllBtn;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesViewModel mViewModel;

  /**
   * The subclass passes the views it mapped and the number of local fields it observes. The base
   * class stores the views, and being final they are never reassigned.
   */
  protected FragmentCompaniesBillingBinding(Object _bindingComponent, View _root, int _localFieldCount, mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView invoicesRecycler, com.google.android.material.button.MaterialButton invoicesViewAllBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invoicesRecycler = invoicesRecycler;
    this.invoicesViewAllBtn = invoicesViewAllBtn;
  }

  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesViewModel viewModel);

  @Nullable
  public mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCompaniesBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompaniesBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompaniesBillingBinding>inflateInternal(inflater, R.layout.fragment_companies_billing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompaniesBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompaniesBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCompaniesBillingBinding>inflateInternal(inflater, R.layout.fragment_companies_billing, null, false, component);
  }

  /**
   * view must be the root of a fragment_companies_billing layout. The layout id selects the
   * subclass, and the result is cast to this type.
   */
  @NonNull
  public static FragmentCompaniesBillingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompaniesBillingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCompaniesBillingBinding)bind(component, view, R.layout.fragment_companies_billing);
  }
}

/*
 * Exposes the General tab's two views as fixed fields and carries a CompaniesViewModel for the
 * concrete subclass to hold. Instances come from the static inflate and bind methods, each routed
 * through ViewDataBinding with R.layout.fragment_companies_general, and the overloads without a
 * component supply DataBindingUtil.getDefaultComponent.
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
 * Binding base for the General tab of the company screen: the add-members row above the members list; binds the CompaniesViewModel.
 */
public abstract class FragmentCompaniesGeneralBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout addMemberLayout;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView membersRecycler;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel mViewModel;

  /**
   * addMemberLayout and membersRecycler arrive in that order; the subclass passes slots 1 and 2 of
   * its bindings array.
   */
  protected FragmentCompaniesGeneralBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout addMemberLayout, mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView membersRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMemberLayout = addMemberLayout;
    this.membersRecycler = membersRecycler;
  }

  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel viewModel);

  @Nullable
  public mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel getViewModel() {
    // Null until setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static FragmentCompaniesGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompaniesGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated tree even when attachToRoot is false.
    return ViewDataBinding.<FragmentCompaniesGeneralBinding>inflateInternal(inflater, R.layout.fragment_companies_general, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompaniesGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompaniesGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root carries no parent layout params until the caller attaches
    // it.
    return ViewDataBinding.<FragmentCompaniesGeneralBinding>inflateInternal(inflater, R.layout.fragment_companies_general, null, false, component);
  }

  @NonNull
  public static FragmentCompaniesGeneralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompaniesGeneralBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds when view is the root of fragment_companies_general.
    return (FragmentCompaniesGeneralBinding)bind(component, view, R.layout.fragment_companies_general);
  }
}

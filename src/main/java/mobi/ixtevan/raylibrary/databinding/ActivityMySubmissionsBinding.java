/*
 * Exposes the views of the activity_my_submissions layout, and its MySubmissionsViewModel
 * variable, through the data binding library. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in the base
 * bind with the same id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent. setViewModel has no body here, so a concrete subclass has
 * to provide it.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.MySubmissionsViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class ActivityMySubmissionsBinding extends ViewDataBinding {
  public final TextView noDataText;

  public final ViewPager2 pager;

  public final RecyclerWithLoaderView searchRecycler;

  public final TabLayout tabLayout;

  public final RayToolbar toolbar;

  /**
   * getViewModel returns whatever this field holds, which is null until something assigns it.
   */
  @Bindable
  protected MySubmissionsViewModel mViewModel;

  /**
   * Protected, so outside code obtains instances through the static inflate and bind methods, and
   * _localFieldCount passes straight through to ViewDataBinding.
   */
  protected ActivityMySubmissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noDataText, ViewPager2 pager, RecyclerWithLoaderView searchRecycler,
      TabLayout tabLayout, RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataText = noDataText;
    this.pager = pager;
    this.searchRecycler = searchRecycler;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(MySubmissionsViewModel viewModel);

  public MySubmissionsViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityMySubmissionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Resolves the default component at call time, then delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMySubmissionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id fixes which layout is inflated, and the explicit type argument gives the call
    // its static return type.
    return ViewDataBinding.<ActivityMySubmissionsBinding>inflateInternal(inflater, R.layout.activity_my_submissions, root, attachToRoot, component);
  }

  public static ActivityMySubmissionsBinding inflate(LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMySubmissionsBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attach false leaves the new root detached, and its layout attributes are
    // not resolved against any container.
    return ViewDataBinding.<ActivityMySubmissionsBinding>inflateInternal(inflater, R.layout.activity_my_submissions, null, false, component);
  }

  public static ActivityMySubmissionsBinding bind(View view) {
    // Uses the default component, so it behaves like the deprecated two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMySubmissionsBinding bind(View view, Object component) {
    // The base bind's result is cast to this type, so view should be a root inflated from
    // activity_my_submissions. A view from another layout cannot yield this binding.
    return (ActivityMySubmissionsBinding)bind(component, view, R.layout.activity_my_submissions);
  }
}

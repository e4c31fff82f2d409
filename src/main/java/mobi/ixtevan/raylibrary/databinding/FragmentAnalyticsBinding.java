/*
 * Abstract data binding for fragment_analytics. It keeps the tab layout, toolbar and web view in
 * final fields and the AnalyticsViewModel in mViewModel. Every way of creating it, inflating new
 * views or binding existing ones, passes R.layout.fragment_analytics to ViewDataBinding.
 * ViewDataBinding then constructs the concrete subclass and hands the three views to the protected
 * constructor. The subclass's setViewModel then fills mViewModel, which getViewModel reads back.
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

import android.webkit.WebView;

import com.google.android.material.tabs.TabLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.analytics.AnalyticsViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Binding for fragment_analytics, with a toolbar, the dashboards' tabs, the portal's web view and
 * a single bindable view model.
 */
public abstract class FragmentAnalyticsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final WebView webView;

  @Bindable
  protected AnalyticsViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observer slots before the views are
   * stored.
   */
  protected FragmentAnalyticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, RayToolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /**
   * Null is accepted; the loader is then bound from a null value.
   */
  public abstract void setViewModel(@Nullable AnalyticsViewModel viewModel);

  /**
   * Null until setViewModel has been called with a model.
   */
  @Nullable
  public AnalyticsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnalyticsBinding>inflateInternal(inflater, R.layout.fragment_analytics, root, attachToRoot, component);
  }

  /**
   * No parent: the inflated view is neither attached nor given layout parameters from a container.
   */
  @NonNull
  public static FragmentAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAnalyticsBinding>inflateInternal(inflater, R.layout.fragment_analytics, null, false, component);
  }

  /**
   * Binds a view inflated elsewhere, using the default component.
   */
  @NonNull
  public static FragmentAnalyticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnalyticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view, which must come from fragment_analytics.
    return (FragmentAnalyticsBinding)bind(component, view, R.layout.fragment_analytics);
  }
}

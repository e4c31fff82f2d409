/*
 * Declares the data-binding base type for fragment_past_schedules, which holds three id-bearing
 * views and a SchedulesViewModel. Static inflate and bind overloads go through ViewDataBinding,
 * using either a component the caller supplies or DataBindingUtil's default one. getViewModel
 * reads the model back from mViewModel. The model is assigned only through the abstract
 * setViewModel, which FragmentPastSchedulesBindingImpl implements by storing it and requesting a
 * rebind.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.schedule.ui.SchedulesViewModel;

/**
 * Base binding for R.layout.fragment_past_schedules. It exposes the three views with ids and
 * holds the SchedulesViewModel bound to the layout.
 */
public abstract class FragmentPastSchedulesBinding extends ViewDataBinding {
  @NonNull
  public final TextView noDataText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerWithLoaderView pastRecycler;

  @Bindable
  protected SchedulesViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will watch. The
   * three views arrive already resolved from the layout.
   */
  protected FragmentPastSchedulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noDataText, SwipeRefreshLayout swipeRefreshLayout,
      RecyclerWithLoaderView pastRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataText = noDataText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.pastRecycler = pastRecycler;
  }

  public abstract void setViewModel(@Nullable SchedulesViewModel viewModel);

  @Nullable
  public SchedulesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPastSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last set through DataBindingUtil.setDefaultComponent,
    // or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPastSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. When
    // attachToRoot is true, the new view is added to root.
    return ViewDataBinding.<FragmentPastSchedulesBinding>inflateInternal(inflater, R.layout.fragment_past_schedules, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPastSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPastSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false leaves the root detached and without parent layout
    // params.
    return ViewDataBinding.<FragmentPastSchedulesBinding>inflateInternal(inflater, R.layout.fragment_past_schedules, null, false, component);
  }

  /**
   * The view must be the root of a fragment_past_schedules layout; the result is cast straight
   * to this type.
   */
  public static FragmentPastSchedulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPastSchedulesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed to ViewDataBinding.bind selects the binding class for
    // fragment_past_schedules. The cast narrows the result from ViewDataBinding.
    return (FragmentPastSchedulesBinding)bind(component, view, R.layout.fragment_past_schedules);
  }
}

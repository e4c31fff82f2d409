/*
 * Holds typed references to the swipe-refresh root and upcomingRecycler of
 * fragment_my_booking_category, plus a MyBookingsViewModel slot;
 * FragmentMyBookingCategoryBindingImpl supplies setViewModel. Each inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * DataBindingUtil's default component is used when the caller gives none.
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
 * Data binding base for fragment_my_booking_category; the generated Impl subclass holds the actual binding logic.
 */
public abstract class FragmentMyBookingCategoryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView upcomingRecycler;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel mViewModel;

  /**
   * Receives the views in the order the subclass takes them from its bindings array.
   * _localFieldCount is 0 there because no observable in this layout is tracked.
   */
  protected FragmentMyBookingCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView upcomingRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.upcomingRecycler = upcomingRecycler;
  }

  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel viewModel);

  @Nullable
  public mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyBookingCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component for callers without a custom
    // DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBookingCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<FragmentMyBookingCategoryBinding>inflateInternal(inflater, R.layout.fragment_my_booking_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBookingCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBookingCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<FragmentMyBookingCategoryBinding>inflateInternal(inflater, R.layout.fragment_my_booking_category, null, false, component);
  }

  public static FragmentMyBookingCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBookingCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_my_booking_category, so the library yields a
    // binding of this class.
    return (FragmentMyBookingCategoryBinding)bind(component, view, R.layout.fragment_my_booking_category);
  }
}

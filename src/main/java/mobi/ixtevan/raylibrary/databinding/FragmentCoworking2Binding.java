/*
 * Holds the coworking home's views, the toolbar, tab layout, swipe-to-refresh container, bookmarks
 * view and list, as fixed fields, and carries a CoworkingViewModel variable. Instances come only
 * from the static inflate and bind methods, which pass R.layout.fragment_coworking_2 to
 * ViewDataBinding; the overloads without a component fill in DataBindingUtil.getDefaultComponent.
 * The concrete subclass maps views to constructor arguments and defines setViewModel.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.CoworkingBookmarks;
import mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Data binding of the other version's coworking home (fragment_coworking_2); fragment_coworking
 * holds this program's view binding of its own home.
 */
public abstract class FragmentCoworking2Binding extends ViewDataBinding {
  @NonNull
  public final CoworkingBookmarks coworkingBookmarks;

  @NonNull
  public final RecyclerWithLoaderView coworkingListRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RayToolbar toolbar;

  @Bindable
  protected CoworkingViewModel mViewModel;

  /**
   * Parameters come in alphabetical order, coworkingBookmarks first and toolbar last, and the
   * subclass must pass its casts in that same order.
   */
  protected FragmentCoworking2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CoworkingBookmarks coworkingBookmarks,
      RecyclerWithLoaderView coworkingListRecycler,
      SwipeRefreshLayout swipeRefreshLayout,
      TabLayout tabLayout,
      RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coworkingBookmarks = coworkingBookmarks;
    this.coworkingListRecycler = coworkingListRecycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so the concrete binding decides whether a new model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable CoworkingViewModel viewModel);

  public CoworkingViewModel getViewModel() {
    // Returns null until setViewModel runs.
    return mViewModel;
  }

  @NonNull
  public static FragmentCoworking2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoworking2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated tree its layout params; it is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentCoworking2Binding>inflateInternal(inflater, R.layout.fragment_coworking_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoworking2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoworking2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root has no parent layout params until the caller adds it to one.
    return ViewDataBinding.<FragmentCoworking2Binding>inflateInternal(inflater, R.layout.fragment_coworking_2, null, false, component);
  }

  public static FragmentCoworking2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoworking2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds when view is the root of fragment_coworking_2.
    return (FragmentCoworking2Binding)bind(component, view, R.layout.fragment_coworking_2);
  }
}

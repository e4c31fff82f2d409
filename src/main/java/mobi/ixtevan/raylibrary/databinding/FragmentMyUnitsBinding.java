/*
 * Exposes the views of fragment_my_units, a pull-to-refresh container and the units list, and
 * holds the MyUnitsViewModel variable for data binding. The static inflate and bind methods build
 * the binding either from a LayoutInflater or from a view that is already inflated. The overloads
 * without a component argument pass DataBindingUtil's default component on to the deprecated ones.
 * setViewModel is left to the subclass, which writes mViewModel and schedules a rebind;
 * getViewModel reads the field back.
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
 * Data binding base for fragment_my_units; the generated Impl subclass holds the actual binding logic.
 */
public abstract class FragmentMyUnitsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView myUnitsRecycler;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.myunits.ui.MyUnitsViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass can register listeners for. The
   * two views arrive already located by the subclass and are stored unchanged.
   */
  protected FragmentMyUnitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      androidx.recyclerview.widget.RecyclerView myUnitsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.myUnitsRecycler = myUnitsRecycler;
  }

  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.myunits.ui.MyUnitsViewModel viewModel);

  @Nullable
  public mobi.ixtevan.raylibrary.features.myunits.ui.MyUnitsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyUnitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed through unchanged; with false, root only supplies layout parameters
    // and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyUnitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_my_units through data binding and casts the result to this type.
    return ViewDataBinding.<FragmentMyUnitsBinding>inflateInternal(inflater, R.layout.fragment_my_units, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyUnitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyUnitsBinding>inflateInternal(inflater, R.layout.fragment_my_units, null, false, component);
  }

  public static FragmentMyUnitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyUnitsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyUnitsBinding)bind(component, view, R.layout.fragment_my_units);
  }
}

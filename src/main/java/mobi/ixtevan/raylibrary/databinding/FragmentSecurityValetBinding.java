/*
 * Holds typed references to the views of the fragment_security_valet layout together with the
 * SecurityValetViewModel it displays, and creates such holders either by inflating that layout or
 * by attaching to a view that is already inflated. Every inflate and bind overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and delegates, so all paths
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_security_valet. A concrete subclass resolves the views and implements
 * setViewModel, which stores into mViewModel and schedules a rebind.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.security.valet.ui.SecurityValetViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Abstract so that view lookup and rebinding belong to a subclass; the public final view fields
 * are set once in the constructor and never reassigned.
 */
public abstract class FragmentSecurityValetBinding extends ViewDataBinding {
  @NonNull
  public final Chip allChip;

  @NonNull
  public final HorizontalScrollView chipsScroll;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final Chip parkedChip;

  @NonNull
  public final Chip preparingChip;

  @NonNull
  public final Chip readyChip;

  @NonNull
  public final Chip requestedChip;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final ChipGroup valetChipGroup;

  @NonNull
  public final RecyclerWithLoaderView valetRecycler;

  /**
   * Current view model, written by the subclass's setViewModel and returned by getViewModel; null
   * until one is set.
   */
  @Bindable
  protected SecurityValetViewModel mViewModel;

  /**
   * Takes each view already resolved from the inflated layout; five parameters share the Chip
   * type, so the caller's argument order alone decides which chip lands in which field.
   */
  protected FragmentSecurityValetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip allChip, HorizontalScrollView chipsScroll, ConstraintLayout container,
      TextView noDataText, Chip parkedChip, Chip preparingChip, Chip readyChip, Chip requestedChip,
      SwipeRefreshLayout swipeRefreshLayout, RayToolbar toolbar, ChipGroup valetChipGroup,
      RecyclerWithLoaderView valetRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allChip = allChip;
    this.chipsScroll = chipsScroll;
    this.container = container;
    this.noDataText = noDataText;
    this.parkedChip = parkedChip;
    this.preparingChip = preparingChip;
    this.readyChip = readyChip;
    this.requestedChip = requestedChip;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.valetChipGroup = valetChipGroup;
    this.valetRecycler = valetRecycler;
  }

  public abstract void setViewModel(@Nullable SecurityValetViewModel viewModel);

  @Nullable
  public SecurityValetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSecurityValetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSecurityValetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecurityValetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters for the new root view.
    return ViewDataBinding.<FragmentSecurityValetBinding>inflateInternal(inflater, R.layout.fragment_security_valet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSecurityValetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added somewhere.
    return ViewDataBinding.<FragmentSecurityValetBinding>inflateInternal(inflater, R.layout.fragment_security_valet, null, false, component);
  }

  public static FragmentSecurityValetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSecurityValetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for the given view; the
    // result is cast to this type.
    return (FragmentSecurityValetBinding)bind(component, view, R.layout.fragment_security_valet);
  }
}

/*
 * Declares the data-binding base for fragment_power_state. It stores nine views resolved from the
 * layout as final public fields and holds a PowerStateViewModel for the layout's expressions.
 * Instances come from the inflate or bind overloads, which go through ViewDataBinding with either
 * a supplied binding component or DataBindingUtil's default one. setViewModel is abstract, so the
 * concrete subclass decides how a new model reaches the views.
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
 * Data binding base for fragment_power_state; the generated Impl subclass holds the actual binding logic.
 */
public abstract class FragmentPowerStateBinding extends ViewDataBinding {
  /**
   * The nine view fields are assigned once in the constructor and are never reassigned.
   */
  @NonNull
  public final android.widget.ImageView bigCircleImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bodyConstraintLayout;

  @NonNull
  public final android.widget.TextView errorDataText;

  @NonNull
  public final android.widget.ProgressBar loadingProgress;

  @NonNull
  public final android.widget.TextView poweredByTitleValueText;

  @NonNull
  public final android.widget.TextView poweredByValueText;

  @NonNull
  public final android.widget.ImageView smallCircleImage;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, passed straight
   * through to ViewDataBinding.
   */
  protected FragmentPowerStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView bigCircleImage,
      androidx.constraintlayout.widget.ConstraintLayout bodyConstraintLayout,
      android.widget.TextView errorDataText,
      android.widget.ProgressBar loadingProgress,
      android.widget.TextView poweredByTitleValueText,
      android.widget.TextView poweredByValueText,
      android.widget.ImageView smallCircleImage,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      mobi.ixtevan.raylibrary.view.RayToolbar toolbar) {
    // Java requires the super call to come first; the view fields are then stored exactly as
    // received.
    super(_bindingComponent, _root, _localFieldCount);
    this.bigCircleImage = bigCircleImage;
    this.bodyConstraintLayout = bodyConstraintLayout;
    this.errorDataText = errorDataText;
    this.loadingProgress = loadingProgress;
    this.poweredByTitleValueText = poweredByTitleValueText;
    this.poweredByValueText = poweredByValueText;
    this.smallCircleImage = smallCircleImage;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateViewModel viewModel);

  @Nullable
  public mobi.ixtevan.raylibrary.features.power_state_reader.ui.PowerStateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPowerStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was last set through DataBindingUtil.setDefaultComponent,
    // or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPowerStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view. When attachToRoot is true, the view is
    // also added to root.
    return ViewDataBinding.<FragmentPowerStateBinding>inflateInternal(inflater, R.layout.fragment_power_state, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPowerStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPowerStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, leaving the root detached and without parent layout params.
    return ViewDataBinding.<FragmentPowerStateBinding>inflateInternal(inflater, R.layout.fragment_power_state, null, false, component);
  }

  public static FragmentPowerStateBinding bind(@NonNull View view) {
    // The view must have been inflated from fragment_power_state, because the overload below casts
    // the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPowerStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created for the view, and the cast narrows the
    // result from ViewDataBinding.
    return (FragmentPowerStateBinding)bind(component, view, R.layout.fragment_power_state);
  }
}

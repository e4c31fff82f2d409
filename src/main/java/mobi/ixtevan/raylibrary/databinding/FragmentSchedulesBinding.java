/*
 * Declares the abstract binding for the fragment_schedules layout: six non-null view references
 * fixed at construction, plus a bindable SchedulesViewModel that the subclass sets. The static
 * inflate and bind methods pass R.layout.fragment_schedules and a binding component to
 * ViewDataBinding. The overloads without a component use DataBindingUtil.getDefaultComponent().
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
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.schedule.ui.SchedulesViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * How mViewModel is set and observed is left to the subclass, through setViewModel.
 */
public abstract class FragmentSchedulesBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView contentContainer;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final MaterialButton pastButton;

  @NonNull
  public final MaterialButtonToggleGroup toggleBtnGroup;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final MaterialButton upcomingButton;

  /**
   * Holds the view model last given to setViewModel; getViewModel returns null until one is set.
   */
  @Bindable
  protected SchedulesViewModel mViewModel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding, and the view references are stored
   * exactly as given.
   */
  protected FragmentSchedulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView contentContainer, FloatingActionButton floatingActionButton,
      MaterialButton pastButton, MaterialButtonToggleGroup toggleBtnGroup, RayToolbar toolbar,
      MaterialButton upcomingButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.floatingActionButton = floatingActionButton;
    this.pastButton = pastButton;
    this.toggleBtnGroup = toggleBtnGroup;
    this.toolbar = toolbar;
    this.upcomingButton = upcomingButton;
  }

  public abstract void setViewModel(@Nullable SchedulesViewModel viewModel);

  @Nullable
  public SchedulesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root, which may be null.
   */
  @NonNull
  public static FragmentSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSchedulesBinding>inflateInternal(inflater, R.layout.fragment_schedules, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This variant never attaches: it passes a null parent and false.
    return ViewDataBinding.<FragmentSchedulesBinding>inflateInternal(inflater, R.layout.fragment_schedules, null, false, component);
  }

  public static FragmentSchedulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSchedulesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding for the view and layout id, which is cast here to
    // this type.
    return (FragmentSchedulesBinding)bind(component, view, R.layout.fragment_schedules);
  }
}

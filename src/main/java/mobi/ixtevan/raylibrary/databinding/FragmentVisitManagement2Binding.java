/*
 * Declares the visit-management screen's data-binding type: public fields for its nine views and a
 * bindable VisitManagementViewModel slot whose setter is left to a subclass. The static inflate
 * overloads pass R.layout.fragment_visit_management_2 to ViewDataBinding.inflateInternal, and the
 * bind overloads pass an existing view to ViewDataBinding.bind. Either way the data-binding
 * runtime produces the concrete binding, returned as this type. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.VisitManagementViewModel;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentVisitManagement2Binding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final MaterialButton pastButton;

  @NonNull
  public final MaterialButton pendingButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final MaterialButton upcomingButton;

  @NonNull
  public final RecyclerWithLoaderView visitsRecycler;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as is, null until one is set.
   */
  @Bindable
  protected VisitManagementViewModel mViewModel;

  /**
   * The views are passed in alphabetical order of the field names. Callers must keep that order,
   * since several arguments share a type, such as the three MaterialButtons, and a swap would
   * still compile.
   */
  protected FragmentVisitManagement2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton floatingActionButton,
      TextView noDataText,
      MaterialButton pastButton,
      MaterialButton pendingButton,
      SwipeRefreshLayout swipeRefreshLayout,
      MaterialButtonToggleGroup toggleButton,
      RayToolbar toolbar,
      MaterialButton upcomingButton,
      RecyclerWithLoaderView visitsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingActionButton = floatingActionButton;
    this.noDataText = noDataText;
    this.pastButton = pastButton;
    this.pendingButton = pendingButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toggleButton = toggleButton;
    this.toolbar = toolbar;
    this.upcomingButton = upcomingButton;
    this.visitsRecycler = visitsRecycler;
  }

  /**
   * Abstract, so each concrete binding decides which views depend on the model and how a change is
   * scheduled.
   */
  public abstract void setViewModel(@Nullable VisitManagementViewModel viewModel);

  public VisitManagementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVisitManagement2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisitManagement2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVisitManagement2Binding>inflateInternal(inflater, R.layout.fragment_visit_management_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVisitManagement2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisitManagement2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentVisitManagement2Binding>inflateInternal(inflater, R.layout.fragment_visit_management_2, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_visit_management_2, because the cast in the
   * overload below depends on it.
   */
  public static FragmentVisitManagement2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVisitManagement2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, and the cast narrows it; a root from another layout
    // will not yield this type.
    return (FragmentVisitManagement2Binding)bind(component, view, R.layout.fragment_visit_management_2);
  }
}

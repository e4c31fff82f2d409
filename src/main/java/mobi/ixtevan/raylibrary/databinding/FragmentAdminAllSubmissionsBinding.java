/*
 * Declares the binding for the admin all-submissions layout. It holds final references to nine of
 * the layout's views and the MySubmissionsViewModel variable. Static factories either inflate the
 * layout or wrap an already inflated view, and each returns an instance through the data binding
 * runtime. The concrete implementation supplies setViewModel and the work of pushing model data
 * into these views.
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
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.MySubmissionsViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentAdminAllSubmissionsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton archivedButton;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final MaterialButton openButton;

  @NonNull
  public final MaterialButton pendingButton;

  @NonNull
  public final RecyclerWithLoaderView submissionsRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  @NonNull
  public final RayToolbar toolbar;

  @Bindable
  protected MySubmissionsViewModel mViewModel;

  /**
   * _localFieldCount tells the superclass how many observed fields the implementation tracks; the
   * views arrive already looked up.
   */
  protected FragmentAdminAllSubmissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton archivedButton, FloatingActionButton floatingActionButton, TextView noDataText,
      MaterialButton openButton, MaterialButton pendingButton, RecyclerWithLoaderView submissionsRecycler,
      SwipeRefreshLayout swipeRefreshLayout, MaterialButtonToggleGroup toggleButton, RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archivedButton = archivedButton;
    this.floatingActionButton = floatingActionButton;
    this.noDataText = noDataText;
    this.openButton = openButton;
    this.pendingButton = pendingButton;
    this.submissionsRecycler = submissionsRecycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toggleButton = toggleButton;
    this.toolbar = toolbar;
  }

  /**
   * Accepts null, which detaches the current model.
   */
  public abstract void setViewModel(@Nullable MySubmissionsViewModel viewModel);

  @Nullable
  public MySubmissionsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default component; root supplies layout parameters, and the view is added to
   * root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentAdminAllSubmissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminAllSubmissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_admin_all_submissions with an explicit binding component.
    return ViewDataBinding.<FragmentAdminAllSubmissionsBinding>inflateInternal(inflater, R.layout.fragment_admin_all_submissions, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view isn't attached anywhere.
   */
  @NonNull
  public static FragmentAdminAllSubmissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminAllSubmissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdminAllSubmissionsBinding>inflateInternal(inflater, R.layout.fragment_admin_all_submissions, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_admin_all_submissions, using the default
   * component.
   */
  @NonNull
  public static FragmentAdminAllSubmissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminAllSubmissionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view against this layout and casts it to this type.
    return (FragmentAdminAllSubmissionsBinding)bind(component, view, R.layout.fragment_admin_all_submissions);
  }
}

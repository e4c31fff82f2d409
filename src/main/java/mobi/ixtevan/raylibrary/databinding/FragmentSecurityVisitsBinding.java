/*
 * Base binding for the security visits list screen. It holds final references to eleven of its
 * views and the bindable SecurityVisitsViewModel, and offers static inflate and bind entry points
 * for the fragment_security_visits layout. The entry points without a component argument pass the
 * default component on to the deprecated overloads or the library calls. setViewModel is left to a
 * subclass, which also supplies the view references through the constructor.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.security.visits.ui.SecurityVisitsViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentSecurityVisitsBinding extends ViewDataBinding {

    @NonNull
  public final AppBarLayout appbarLayout;
    @NonNull
  public final CollapsingToolbarLayout collapsingLayout;
    @NonNull
  public final FloatingActionButton floatingActionButton;
    @NonNull
  public final TextView noDataText;
    @NonNull
  public final Button submitCodeBtn;
    @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
  public final RayToolbar toolbar;
    @NonNull
  public final TextInputEditText visitCodeEdit;
    @NonNull
  public final TextInputLayout visitCodeInput;
    @NonNull
  public final TextView visitsLabelText;
    @NonNull
  public final RecyclerWithLoaderView visitsRecycler;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until a model is
   * set.
   */
  @Bindable
  protected SecurityVisitsViewModel mViewModel;

  /**
   * _localFieldCount sets how many observed-field slots the base class keeps; the views come
   * already found from the subclass.
   */
  protected FragmentSecurityVisitsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayout, CollapsingToolbarLayout collapsingLayout,
      FloatingActionButton floatingActionButton, TextView noDataText, Button submitCodeBtn,
      SwipeRefreshLayout swipeRefreshLayout, RayToolbar toolbar, TextInputEditText visitCodeEdit,
      TextInputLayout visitCodeInput, TextView visitsLabelText,
      RecyclerWithLoaderView visitsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.collapsingLayout = collapsingLayout;
    this.floatingActionButton = floatingActionButton;
    this.noDataText = noDataText;
    this.submitCodeBtn = submitCodeBtn;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.visitCodeEdit = visitCodeEdit;
    this.visitCodeInput = visitCodeInput;
    this.visitsLabelText = visitsLabelText;
    this.visitsRecycler = visitsRecycler;
  }

  public abstract void setViewModel(@Nullable SecurityVisitsViewModel viewModel);

  @Nullable
  public SecurityVisitsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSecurityVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecurityVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching to it only when attachToRoot is true, and returns
    // the binding made for that layout.
    return ViewDataBinding.<FragmentSecurityVisitsBinding>inflateInternal(inflater, R.layout.fragment_security_visits, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSecurityVisitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecurityVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentSecurityVisitsBinding>inflateInternal(inflater, R.layout.fragment_security_visits, null, false, component);
  }

  @NonNull
  public static FragmentSecurityVisitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecurityVisitsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view of this layout; the cast holds because the layout id selects
    // this binding type.
    return (FragmentSecurityVisitsBinding)bind(component, view, R.layout.fragment_security_visits);
  }
}

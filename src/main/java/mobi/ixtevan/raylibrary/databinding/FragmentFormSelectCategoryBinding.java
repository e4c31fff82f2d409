/*
 * Declares the two view fields and the FormsCategoryViewModel slot for
 * fragment_form_select_category as an abstract data binding. Its factory methods inflate or bind
 * through ViewDataBinding with this layout id. The overloads without a component argument use
 * DataBindingUtil's default component. The subclass decides what setViewModel does.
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
import androidx.recyclerview.widget.RecyclerView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.FormsCategoryViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Abstract base whose concrete subclass passes the RecyclerView and RayToolbar into the
 * constructor and implements setViewModel.
 */
public abstract class FragmentFormSelectCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoriesRecycler;

  @NonNull
  public final RayToolbar toolbar;

  /**
   * Stays null until a subclass's setViewModel assigns it; getViewModel only reads it.
   */
  @Bindable
  protected FormsCategoryViewModel mViewModel;

  /**
   * Argument order is recycler then toolbar, and subclasses must pass the views in that order.
   */
  protected FragmentFormSelectCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoriesRecycler, RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesRecycler = categoriesRecycler;
    this.toolbar = toolbar;
  }

  /**
   * Each implementation chooses whether assigning the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable FormsCategoryViewModel viewModel);

  @Nullable
  public FormsCategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFormSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFormSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater's meaning. When attachToRoot is false the view
    // is returned detached, with root supplying only LayoutParams.
    return ViewDataBinding.<FragmentFormSelectCategoryBinding>inflateInternal(inflater, R.layout.fragment_form_select_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFormSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFormSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned binding's root has no container LayoutParams.
    return ViewDataBinding.<FragmentFormSelectCategoryBinding>inflateInternal(inflater, R.layout.fragment_form_select_category, null, false, component);
  }

  @NonNull
  public static FragmentFormSelectCategoryBinding bind(@NonNull View view) {
    // Uses the default component, the usual entry point for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFormSelectCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrowing cast over ViewDataBinding.bind; valid when the view was inflated from
    // fragment_form_select_category.
    return (FragmentFormSelectCategoryBinding)bind(component, view, R.layout.fragment_form_select_category);
  }
}

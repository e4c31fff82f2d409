/*
 * Abstract data-binding holder for the select-payment layout, exposing its progress bar, recycler
 * and toolbar plus one bindable view-model variable. Every static inflate and bind method routes
 * through ViewDataBinding with the fragment_select_payment layout id, which builds the binding for
 * that layout. Subclasses implement setViewModel and fill mViewModel, which getViewModel returns.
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
 * Data binding base for fragment_select_payment; the generated Impl subclass holds the actual binding logic.
 */
public abstract class FragmentSelectPaymentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar loadingProgress;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView recycler;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  /**
   * Stays null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes the slots a subclass can use to observe
   * fields.
   */
  protected FragmentSelectPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar loadingProgress,
      mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView recycler,
      mobi.ixtevan.raylibrary.view.RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingProgress = loadingProgress;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentViewModel viewModel);

  @Nullable
  public mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding for its root, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentSelectPaymentBinding>inflateInternal(inflater, R.layout.fragment_select_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectPaymentBinding>inflateInternal(inflater, R.layout.fragment_select_payment, null, false, component);
  }

  public static FragmentSelectPaymentBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_select_payment, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is fragment_select_payment.
    return (FragmentSelectPaymentBinding)bind(component, view, R.layout.fragment_select_payment);
  }
}

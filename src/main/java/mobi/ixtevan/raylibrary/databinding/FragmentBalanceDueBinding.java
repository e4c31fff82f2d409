/*
 * Exposes the views of fragment_balance_due: an amount input, a currency text, a due-value text, a
 * toolbar and two bindings of included layouts, plus a BalanceDueViewModel in mViewModel. All
 * inflate and bind factories pass R.layout.fragment_balance_due to ViewDataBinding.
 * ViewDataBinding then constructs the concrete subclass and calls the protected constructor with
 * the views and child bindings.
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

import com.google.android.material.textfield.TextInputEditText;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.myunits.ui.BalanceDueViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Data binding base for fragment_balance_due; the generated Impl subclass holds the binding logic.
 */
public abstract class FragmentBalanceDueBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText balanceAmount;

  @NonNull
  public final TextView balanceCurrency;

  @NonNull
  public final TextView balanceDueValue;

  /**
   * Binding object of an included layout, reached through its own fields rather than as a single
   * view.
   */
  @NonNull
  public final MaterialInfoCardBinding infoCard;

  @NonNull
  public final PaymentViewBinding paymentView;

  @NonNull
  public final RayToolbar toolbar;

  @Bindable
  protected BalanceDueViewModel mViewModel;

  /**
   * _localFieldCount sizes the observer slots in ViewDataBinding; infoCard and paymentView are
   * binding objects, not views.
   */
  protected FragmentBalanceDueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText balanceAmount, TextView balanceCurrency, TextView balanceDueValue,
      MaterialInfoCardBinding infoCard, PaymentViewBinding paymentView, RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceAmount = balanceAmount;
    this.balanceCurrency = balanceCurrency;
    this.balanceDueValue = balanceDueValue;
    this.infoCard = infoCard;
    this.paymentView = paymentView;
    // Registers paymentView as a child of this binding, so ViewDataBinding ties its pending
    // bindings to this parent.
    setContainedBinding(this.paymentView);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable BalanceDueViewModel viewModel);

  /**
   * Null until a model has been set.
   */
  @Nullable
  public BalanceDueViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentBalanceDueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBalanceDueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBalanceDueBinding>inflateInternal(inflater, R.layout.fragment_balance_due, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view is not attached to anything.
   */
  @NonNull
  public static FragmentBalanceDueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBalanceDueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBalanceDueBinding>inflateInternal(inflater, R.layout.fragment_balance_due, null, false, component);
  }

  /**
   * Binds an already inflated fragment_balance_due view with the default component.
   */
  public static FragmentBalanceDueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBalanceDueBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBalanceDueBinding)bind(component, view, R.layout.fragment_balance_due);
  }
}

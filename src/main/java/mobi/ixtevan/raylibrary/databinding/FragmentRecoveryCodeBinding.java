/*
 * Typed view references for the recovery-code layout, a bindable AuthenticationViewModel variable,
 * and static factories to inflate or bind that layout. The factories without a component pass
 * DataBindingUtil's default component to the @Deprecated overloads, which use
 * R.layout.fragment_recovery_code. The view model is held in mViewModel and read by getViewModel.
 * setViewModel is abstract, so a concrete subclass decides which views to refresh when the model
 * changes.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.authentication.ui.AuthenticationViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentRecoveryCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText codeEdit;

  @NonNull
  public final TextInputLayout codeInput;

  @NonNull
  public final TextInputEditText confirmPasswordEdit;

  @NonNull
  public final TextInputLayout confirmPasswordInput;

  @NonNull
  public final TextView enterCodeLabelText;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextInputEditText passwordEdit;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final RayToolbar toolbar;

  @Bindable
  protected AuthenticationViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding to size its table of observed fields. The view
   * arguments are assigned in parameter order, so a subclass must pass them in that order.
   */
  protected FragmentRecoveryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText codeEdit, TextInputLayout codeInput,
      TextInputEditText confirmPasswordEdit, TextInputLayout confirmPasswordInput,
      TextView enterCodeLabelText, ProgressBar loader, TextInputEditText passwordEdit,
      TextInputLayout passwordInput, NestedScrollView scroll, RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdit = codeEdit;
    this.codeInput = codeInput;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.confirmPasswordInput = confirmPasswordInput;
    this.enterCodeLabelText = enterCodeLabelText;
    this.loader = loader;
    this.passwordEdit = passwordEdit;
    this.passwordInput = passwordInput;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  /**
   * An implementation must write mViewModel for the getter to see the value. Null is accepted.
   */
  public abstract void setViewModel(@Nullable AuthenticationViewModel viewModel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public AuthenticationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. Root may be null.
   */
  @NonNull
  public static FragmentRecoveryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_recovery_code through inflateInternal and casts the result to this
   * type.
   */
  @Deprecated
  @NonNull
  public static FragmentRecoveryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecoveryCodeBinding>inflateInternal(inflater, R.layout.fragment_recovery_code, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and does not attach.
   */
  @NonNull
  public static FragmentRecoveryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecoveryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecoveryCodeBinding>inflateInternal(inflater, R.layout.fragment_recovery_code, null, false, component);
  }

  /**
   * The view should be the root of a fragment_recovery_code layout, because bind resolves the
   * binding class from that layout id.
   */
  public static FragmentRecoveryCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding's bind to this type.
   */
  @Deprecated
  public static FragmentRecoveryCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRecoveryCodeBinding)bind(component, view, R.layout.fragment_recovery_code);
  }
}

/*
 * Exposes the views of the login_code_fragment layout, such as the OTP entry, resend button, timer
 * text and loader, as final fields, together with a bindable AuthenticationViewModel. Callers get
 * an instance from inflate or bind, which pass the layout id to ViewDataBinding; that returns
 * LoginCodeFragmentBindingImpl, which fills the fields through the protected constructor and
 * implements setViewModel.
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

import com.google.android.material.button.MaterialButton;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.authentication.ui.AuthenticationViewModel;
import mobi.ixtevan.raylibrary.customviews.OtpView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class LoginCodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView enterCodeLabelText;

  /**
   * loader is the only view the subclass updates on rebind, following the model's showLoading
   * value.
   */
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final MaterialButton resendCodeBtn;

  @NonNull
  public final TextView resendCodeTimerText;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final TextView verifyEmailMessageText;

  @Bindable
  protected AuthenticationViewModel mViewModel;

  /**
   * _localFieldCount is 1 from LoginCodeFragmentBindingImpl, for its single observed LiveData,
   * showLoading.
   */
  protected LoginCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView enterCodeLabelText, ProgressBar loader, OtpView otpView,
      MaterialButton resendCodeBtn, TextView resendCodeTimerText, NestedScrollView scroll,
      RayToolbar toolbar, TextView verifyEmailMessageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterCodeLabelText = enterCodeLabelText;
    this.loader = loader;
    this.otpView = otpView;
    this.resendCodeBtn = resendCodeBtn;
    this.resendCodeTimerText = resendCodeTimerText;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.verifyEmailMessageText = verifyEmailMessageText;
  }

  public abstract void setViewModel(@Nullable AuthenticationViewModel viewModel);

  @Nullable
  public AuthenticationViewModel getViewModel() {
    // Returns the last model set, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static LoginCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view tree is added to root only when attachToRoot is true; a null root means no parent
    // layout params are applied.
    return ViewDataBinding.<LoginCodeFragmentBinding>inflateInternal(inflater, R.layout.login_code_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root, since the parent is null and attachToRoot is false; the caller must
    // place it in a hierarchy.
    return ViewDataBinding.<LoginCodeFragmentBinding>inflateInternal(inflater, R.layout.login_code_fragment, null, false, component);
  }

  @NonNull
  public static LoginCodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginCodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects LoginCodeFragmentBindingImpl as the class to build, which is why the
    // cast holds for views inflated from R.layout.login_code_fragment.
    return (LoginCodeFragmentBinding)bind(component, view, R.layout.login_code_fragment);
  }
}

/*
 * Holds typed references to the login screen's views and to the AuthenticationViewModel bound to
 * them, and offers static entry points that inflate or bind the login_fragment layout. The inflate
 * and bind overloads that take no component fetch DataBindingUtil's default component and pass it
 * to the overloads that take one, which hand the layout id to ViewDataBinding.
 * LoginFragmentBindingImpl supplies setViewModel and fills the view fields through the protected
 * constructor, so callers obtain instances through these factory methods.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.authentication.ui.AuthenticationViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Barrier btnBarrier;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextInputEditText emailEdit;

  @NonNull
  public final TextInputLayout emailInput;

  /**
   * One of the three views that LoginFragmentBindingImpl drives from the view model's showLoading
   * value; it is passed to disableButtonOnLoading with the unboxed flag.
   */
  @NonNull
  public final MaterialButton forgotPasswordBtn;

  @NonNull
  public final TextView labelText;

  /**
   * Receives the raw showLoading Boolean, null included, through setFadeVisible in
   * LoginFragmentBindingImpl.
   */
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final MaterialButton loginWithPhoneBtn;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final TextInputEditText passwordEdit;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final TextView welcomeText;

  @Bindable
  protected AuthenticationViewModel mViewModel;

  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier btnBarrier, ConstraintLayout constraintLayout, TextInputEditText emailEdit,
      TextInputLayout emailInput, MaterialButton forgotPasswordBtn, TextView labelText,
      ProgressBar loader, MaterialButton loginBtn, MaterialButton loginWithPhoneBtn,
      ImageView logoImage, MaterialButton nextBtn, TextInputEditText passwordEdit,
      TextInputLayout passwordInput, NestedScrollView scroll, RayToolbar toolbar,
      TextView welcomeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBarrier = btnBarrier;
    this.constraintLayout = constraintLayout;
    this.emailEdit = emailEdit;
    this.emailInput = emailInput;
    this.forgotPasswordBtn = forgotPasswordBtn;
    this.labelText = labelText;
    this.loader = loader;
    this.loginBtn = loginBtn;
    this.loginWithPhoneBtn = loginWithPhoneBtn;
    this.logoImage = logoImage;
    this.nextBtn = nextBtn;
    this.passwordEdit = passwordEdit;
    this.passwordInput = passwordInput;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.welcomeText = welcomeText;
  }

  /**
   * Has no body here; LoginFragmentBindingImpl stores the model, marks it dirty and schedules a
   * rebind. Null is accepted, and the loading views then receive null or false.
   */
  public abstract void setViewModel(@Nullable AuthenticationViewModel viewModel);

  @Nullable
  public AuthenticationViewModel getViewModel() {
    // Returns the last model set, or null before any setViewModel call.
    return mViewModel;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one was registered on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates login_fragment and returns its binding; when attachToRoot is true the layout is
    // also added to root.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated detached, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
  }

  public static LoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated login_fragment layout, because the lookup
    // is keyed by that layout id.
    return (LoginFragmentBinding)bind(component, view, R.layout.login_fragment);
  }
}

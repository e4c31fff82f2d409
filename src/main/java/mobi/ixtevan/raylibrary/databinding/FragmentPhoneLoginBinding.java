/*
 * Holds typed references to the views of the phone-login layout and provides static factories that
 * either inflate that layout or bind a view already inflated from it. The overloads without a
 * component pass DataBindingUtil's default component to the @Deprecated overloads, and those pass
 * R.layout.fragment_phone_login to ViewDataBinding's inflateInternal or bind. A concrete subclass
 * finds the views and hands them to the protected constructor. No bindable variable is declared on
 * this type, so it has no view model getter or setter.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mobi.ixtevan.raylibrary.R;

public abstract class FragmentPhoneLoginBinding extends ViewDataBinding {
  /**
   * Every view field is final and is assigned exactly once by the constructor, so a binding object
   * keeps pointing at the same views for its whole life.
   */
  @NonNull
  public final TextView chargesLabelText;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextInputEditText countryCodeEdit;

  @NonNull
  public final TextInputLayout countryCodeInput;

  @NonNull
  public final TextInputEditText countryEdit;

  @NonNull
  public final TextInputLayout countryInput;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final MaterialButton loginWithEmailBtn;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final TextInputEditText phoneNumberEdit;

  @NonNull
  public final TextInputLayout phoneNumberInput;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView welcomeText;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it. The view arguments are stored in the order they are passed, so a subclass must pass
   * them in this exact order.
   */
  protected FragmentPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chargesLabelText, ConstraintLayout constraintLayout,
      TextInputEditText countryCodeEdit, TextInputLayout countryCodeInput,
      TextInputEditText countryEdit, TextInputLayout countryInput, TextView labelText,
      ProgressBar loader, MaterialButton loginWithEmailBtn, ImageView logoImage,
      MaterialButton nextBtn, TextInputEditText phoneNumberEdit, TextInputLayout phoneNumberInput,
      NestedScrollView scroll, TextView welcomeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargesLabelText = chargesLabelText;
    this.constraintLayout = constraintLayout;
    this.countryCodeEdit = countryCodeEdit;
    this.countryCodeInput = countryCodeInput;
    this.countryEdit = countryEdit;
    this.countryInput = countryInput;
    this.labelText = labelText;
    this.loader = loader;
    this.loginWithEmailBtn = loginWithEmailBtn;
    this.logoImage = logoImage;
    this.nextBtn = nextBtn;
    this.phoneNumberEdit = phoneNumberEdit;
    this.phoneNumberInput = phoneNumberInput;
    this.scroll = scroll;
    this.welcomeText = welcomeText;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. Root may be null, in which case
   * the layout gets no parent layout params.
   */
  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.fragment_phone_login through the given component and returns
   * the binding cast to this type.
   */
  @Deprecated
  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhoneLoginBinding>inflateInternal(inflater, R.layout.fragment_phone_login, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and does not attach, which is the same as passing null and false to
   * the longer overload.
   */
  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPhoneLoginBinding>inflateInternal(inflater, R.layout.fragment_phone_login, null, false, component);
  }

  /**
   * The view should be the root of a layout inflated from fragment_phone_login, because bind
   * resolves the binding class from that layout id.
   */
  public static FragmentPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding's bind, so the returned object is always this type or a
   * subclass.
   */
  @Deprecated
  public static FragmentPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPhoneLoginBinding)bind(component, view, R.layout.fragment_phone_login);
  }
}

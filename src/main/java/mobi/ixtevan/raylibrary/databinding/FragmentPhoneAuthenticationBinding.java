/*
 * Holds typed references to the views of the phone authentication layout: the country,
 * country-code and phone-number input layouts, three buttons, the loader, the toolbar and several
 * texts inside a scroll container. The inflate overloads create the tree from
 * R.layout.fragment_phone_authentication and pass it to bind. bind looks up each required child
 * once and fails on the first one that is absent. The returned holder keeps final references, so
 * it reflects the tree as it was when bind ran.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;

public final class FragmentPhoneAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FFButton btnLoginWithEmail;

  @NonNull
  public final FFButton btnLoginWithWhatsapp;

  @NonNull
  public final FFButton btnNext;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final TextInputLayout country;

  @NonNull
  public final TextInputLayout countryCode;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final TextView or;

  @NonNull
  public final TextView orSecond;

  @NonNull
  public final TextInputLayout phoneNumber;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final TextView verifyNumberTitle;

  @NonNull
  public final TextView weWillSendAnSms;

  /**
   * The constructor is private, so instances come only from bind, after all fourteen views have
   * been found.
   */
  private FragmentPhoneAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull FFButton btnLoginWithEmail, @NonNull FFButton btnLoginWithWhatsapp,
      @NonNull FFButton btnNext, @NonNull ScrollView container, @NonNull TextInputLayout country,
      @NonNull TextInputLayout countryCode, @NonNull LoaderView loader, @NonNull TextView or,
      @NonNull TextView orSecond, @NonNull TextInputLayout phoneNumber,
      @NonNull TextView textView, @NonNull RayToolbar toolbar, @NonNull TextView verifyNumberTitle,
      @NonNull TextView weWillSendAnSms) {
    this.rootView = rootView;
    this.btnLoginWithEmail = btnLoginWithEmail;
    this.btnLoginWithWhatsapp = btnLoginWithWhatsapp;
    this.btnNext = btnNext;
    this.container = container;
    this.country = country;
    this.countryCode = countryCode;
    this.loader = loader;
    this.or = or;
    this.orSecond = orSecond;
    this.phoneNumber = phoneNumber;
    this.textView = textView;
    this.toolbar = toolbar;
    this.verifyNumberTitle = verifyNumberTitle;
    this.weWillSendAnSms = weWillSendAnSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so the parent only contributes layout params. Attaching is done
    // explicitly below, which throws a NullPointerException when attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.fragment_phone_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneAuthenticationBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so the code after the labelled block can
    // report exactly which view was missing.
    int id;
    missingId: {
      id = R.id.btn_login_with_email;
      // Resource ids here are snake_case while the fields are camelCase. Renaming an id in the
      // layout requires changing the matching R.id reference, or bind fails.
      FFButton btnLoginWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithEmail == null) {
        break missingId;
      }

      id = R.id.btn_login_with_whatsapp;
      FFButton btnLoginWithWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithWhatsapp == null) {
        break missingId;
      }

      id = R.id.btn_next;
      FFButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.container;
      ScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.country;
      TextInputLayout country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      // For example, if country resolves but country_code does not, the lookups stop here. The
      // remaining views are never searched and the error names country_code.
      id = R.id.country_code;
      TextInputLayout countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.or_second;
      TextView orSecond = ViewBindings.findChildViewById(rootView, id);
      if (orSecond == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputLayout phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verify_number_title;
      TextView verifyNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyNumberTitle == null) {
        break missingId;
      }

      id = R.id.we_will_send_an_sms;
      TextView weWillSendAnSms = ViewBindings.findChildViewById(rootView, id);
      if (weWillSendAnSms == null) {
        break missingId;
      }

      // This runs only when every lookup returned a view. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentPhoneAuthenticationBinding((LinearLayout) rootView, btnLoginWithEmail,
          btnLoginWithWhatsapp, btnNext, container, country, countryCode, loader, or, orSecond,
          phoneNumber, textView, toolbar, verifyNumberTitle, weWillSendAnSms);
    }
    // getResourceName converts the stored id into its full resource name, so the message shows the
    // missing view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

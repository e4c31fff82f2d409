/*
 * Declares the method that injects dependencies into a PhoneAuthenticationFragment's fields.
 */
package mobi.ixtevan.raylibrary.features.authentication.ui.phoneauthentication;

public interface PhoneAuthenticationFragment_GeneratedInjector {
  void injectPhoneAuthenticationFragment(PhoneAuthenticationFragment phoneAuthenticationFragment);
}

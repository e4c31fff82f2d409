package mobi.ixtevan.raylibrary.authentication.ui.phone_authentication;

/**
 * Generated Hilt injector for {@link
 * mobi.ixtevan.raylibrary.authentication.ui.phone_authentication.PhoneLoginFragment}.
 */
public interface PhoneLoginFragment_GeneratedInjector {
  /** Injects dependencies into {@code phoneLoginFragment}. */
  void injectPhoneLoginFragment(PhoneLoginFragment phoneLoginFragment);
}

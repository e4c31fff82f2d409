package mobi.ixtevan.raylibrary.authentication.ui.phone_authentication;

/**
 * Generated Hilt injector for {@link
 * mobi.ixtevan.raylibrary.authentication.ui.phone_authentication.PhoneLoginActivity}.
 */
public interface PhoneLoginActivity_GeneratedInjector {
  /** Injects dependencies into {@code phoneLoginActivity}. */
  void injectPhoneLoginActivity(PhoneLoginActivity phoneLoginActivity);
}

/*
 * Declares the one hook through which a component fills an OtpFragment's injected members.
 */
package mobi.ixtevan.raylibrary.authentication.ui.phone_authentication.otp;

public interface OtpFragment_GeneratedInjector {
  void injectOtpFragment(OtpFragment otpFragment);
}

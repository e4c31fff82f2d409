/*
 * Declares the method that injects dependencies into an OtpFragment's fields.
 */
package mobi.ixtevan.raylibrary.features.authentication.ui.otp;

public interface OtpFragment_GeneratedInjector {
  void injectOtpFragment(OtpFragment otpFragment);
}

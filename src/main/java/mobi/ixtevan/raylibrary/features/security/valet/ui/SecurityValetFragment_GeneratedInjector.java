/*
 * Declares the method a Hilt component implements to inject a SecurityValetFragment.
 */
package mobi.ixtevan.raylibrary.features.security.valet.ui;

public interface SecurityValetFragment_GeneratedInjector {
  void injectSecurityValetFragment(SecurityValetFragment securityValetFragment);
}

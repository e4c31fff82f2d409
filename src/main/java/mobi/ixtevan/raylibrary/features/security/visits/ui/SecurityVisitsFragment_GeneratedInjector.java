/*
 * Declares the hook through which Hilt injects members into a SecurityVisitsFragment.
 */
package mobi.ixtevan.raylibrary.features.security.visits.ui;

public interface SecurityVisitsFragment_GeneratedInjector {
  void injectSecurityVisitsFragment(SecurityVisitsFragment securityVisitsFragment);
}

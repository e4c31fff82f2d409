/*
 * Declares the method Hilt calls to inject members into a SecurityVisitDetailsFragment.
 */
package mobi.ixtevan.raylibrary.features.security.visits.ui.details;

public interface SecurityVisitDetailsFragment_GeneratedInjector {
  void injectSecurityVisitDetailsFragment(SecurityVisitDetailsFragment securityVisitDetailsFragment);
}

package mobi.ixtevan.raylibrary.features.companies.ui.billing;

/**
 * The component implements this to inject CompaniesBillingFragment.
 */
public interface CompaniesBillingFragment_GeneratedInjector {
  /**
   * Hilt_CompaniesBillingFragment.inject casts its component to this type and calls it once per
   * fragment instance.
   */
  void injectCompaniesBillingFragment(CompaniesBillingFragment companiesBillingFragment);
}

package mobi.ixtevan.raylibrary.features.companies.ui.general.details;

/**
 * The component implements this to inject CompanyDetailsFragment.
 */
public interface CompanyDetailsFragment_GeneratedInjector {
  /**
   * The fragment component implements this to set CompanyDetailsFragment's injected members.
   */
  void injectCompanyDetailsFragment(CompanyDetailsFragment companyDetailsFragment);
}

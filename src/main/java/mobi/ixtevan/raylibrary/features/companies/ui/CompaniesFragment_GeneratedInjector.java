package mobi.ixtevan.raylibrary.features.companies.ui;

/**
 * The component implements this to inject CompaniesFragment.
 */
public interface CompaniesFragment_GeneratedInjector {
  /**
   * Hilt_CompaniesFragment.inject casts its component to this type and calls it once per fragment
   * instance.
   */
  void injectCompaniesFragment(CompaniesFragment companiesFragment);
}

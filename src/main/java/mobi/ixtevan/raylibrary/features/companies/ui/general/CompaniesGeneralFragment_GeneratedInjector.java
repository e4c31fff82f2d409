package mobi.ixtevan.raylibrary.features.companies.ui.general;

/**
 * The component implements this to inject CompaniesGeneralFragment.
 */
public interface CompaniesGeneralFragment_GeneratedInjector {
  /**
   * The fragment component implements this to set CompaniesGeneralFragment's injected members.
   */
  void injectCompaniesGeneralFragment(CompaniesGeneralFragment companiesGeneralFragment);
}

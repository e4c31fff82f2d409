package mobi.ixtevan.raylibrary.features.companies.ui.general.details;

/**
 * The component implements this to inject EditCompanyDetailsFragment.
 */
public interface EditCompanyDetailsFragment_GeneratedInjector {
  /**
   * The fragment component implements this to set EditCompanyDetailsFragment's injected members.
   */
  void injectEditCompanyDetailsFragment(EditCompanyDetailsFragment editCompanyDetailsFragment);
}

package mobi.ixtevan.raylibrary.features.companies.ui.general;

/**
 * The component implements this to inject CompanyManagerBottomSheet.
 */
public interface CompanyManagerBottomSheet_GeneratedInjector {
  /**
   * The fragment component implements this to set CompanyManagerBottomSheet's injected members.
   */
  void injectCompanyManagerBottomSheet(CompanyManagerBottomSheet companyManagerBottomSheet);
}

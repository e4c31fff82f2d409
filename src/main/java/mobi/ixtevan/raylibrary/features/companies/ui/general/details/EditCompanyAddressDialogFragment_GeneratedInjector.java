package mobi.ixtevan.raylibrary.features.companies.ui.general.details;

/**
 * The component implements this to inject EditCompanyAddressDialogFragment.
 */
public interface EditCompanyAddressDialogFragment_GeneratedInjector {
  /**
   * Hilt_EditCompanyAddressDialogFragment.inject casts its component to this type to inject the
   * dialog.
   */
  void injectEditCompanyAddressDialogFragment(EditCompanyAddressDialogFragment editCompanyAddressDialogFragment);
}

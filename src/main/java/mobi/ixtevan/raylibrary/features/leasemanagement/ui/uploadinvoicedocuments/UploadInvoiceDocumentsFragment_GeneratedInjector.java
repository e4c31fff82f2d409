package mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments;

/**
 * The component implements this to inject UploadInvoiceDocumentsFragment.
 */
public interface UploadInvoiceDocumentsFragment_GeneratedInjector {
  void injectUploadInvoiceDocumentsFragment(UploadInvoiceDocumentsFragment uploadInvoiceDocumentsFragment);
}

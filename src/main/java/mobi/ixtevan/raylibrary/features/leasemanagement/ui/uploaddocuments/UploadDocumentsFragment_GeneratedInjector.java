package mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments;

/**
 * The component implements this to inject UploadDocumentsFragment.
 */
public interface UploadDocumentsFragment_GeneratedInjector {
  void injectUploadDocumentsFragment(UploadDocumentsFragment uploadDocumentsFragment);
}

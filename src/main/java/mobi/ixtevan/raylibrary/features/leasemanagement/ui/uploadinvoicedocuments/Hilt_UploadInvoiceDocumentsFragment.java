package mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Injects UploadInvoiceDocumentsFragment once the Hilt base below it asks for injection.
 */
public abstract class Hilt_UploadInvoiceDocumentsFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_UploadInvoiceDocumentsFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag keeps injection to one run even if the base class asks again.
    if (!injected) {
      injected = true;
      ((UploadInvoiceDocumentsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectUploadInvoiceDocumentsFragment(UnsafeCasts.<UploadInvoiceDocumentsFragment>unsafeCast(this));
    }
  }
}

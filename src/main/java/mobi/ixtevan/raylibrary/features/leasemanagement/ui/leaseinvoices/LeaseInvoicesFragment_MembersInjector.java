/*
 * Assigns a LeaseInvoicesContract.Presenter to a LeaseInvoicesFragment. The provider passed to
 * create is stored as given. Only injectMembers calls get on it, once per call, and forwards the
 * result to injectPresenter, the one place where the field is written.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LeaseInvoicesFragment_MembersInjector implements MembersInjector<LeaseInvoicesFragment> {
  private final Provider<LeaseInvoicesContract.Presenter> presenterProvider;

  public LeaseInvoicesFragment_MembersInjector(Provider<LeaseInvoicesContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeaseInvoicesFragment> create(Provider<LeaseInvoicesContract.Presenter> presenterProvider) {
    return new LeaseInvoicesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LeaseInvoicesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  // The string records which field this method writes, and it must name the same field that the
  // assignment below targets.
  @InjectedFieldSignature("mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices.LeaseInvoicesFragment.presenter")
  public static void injectPresenter(LeaseInvoicesFragment instance, LeaseInvoicesContract.Presenter presenter) {
    // Direct field write, so presenter must stay non-private.
    instance.presenter = presenter;
  }
}

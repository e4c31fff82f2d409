/*
 * Sets the presenter of an AddLeaseMemberFragment. create wraps the given Provider in a new
 * injector. injectMembers pulls one AddLeaseMemberContract.Presenter from it and passes it to
 * injectPresenter, which does the assignment. Nothing else on the fragment is read or changed.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers;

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
public final class AddLeaseMemberFragment_MembersInjector implements MembersInjector<AddLeaseMemberFragment> {
  private final Provider<AddLeaseMemberContract.Presenter> presenterProvider;

  public AddLeaseMemberFragment_MembersInjector(Provider<AddLeaseMemberContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddLeaseMemberFragment> create(Provider<AddLeaseMemberContract.Presenter> presenterProvider) {
    return new AddLeaseMemberFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddLeaseMemberFragment instance) {
    // If the provider's get throws, the whole injection fails before the field is touched, and
    // presenter keeps its previous value.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers.AddLeaseMemberFragment.presenter")
  public static void injectPresenter(AddLeaseMemberFragment instance, AddLeaseMemberContract.Presenter presenter) {
    // Direct field write, so presenter must stay non-private.
    instance.presenter = presenter;
  }
}

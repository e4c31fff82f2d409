/*
 * Sets the repository field of an AddVisitorsFragment from a provider. The injector holds the
 * provider, and create wraps it in a new injector. Each injectMembers call asks the provider for a
 * repository and writes it to the fragment's visitRepo field, which the fragment passes to its
 * presenter.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.add_new_visitor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitManagementRepository;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddVisitorsFragment_MembersInjector implements MembersInjector<AddVisitorsFragment> {
  private final Provider<VisitManagementRepository> visitRepoProvider;

  public AddVisitorsFragment_MembersInjector(Provider<VisitManagementRepository> visitRepoProvider) {
    this.visitRepoProvider = visitRepoProvider;
  }

  public static MembersInjector<AddVisitorsFragment> create(
      Provider<VisitManagementRepository> visitRepoProvider) {
    return new AddVisitorsFragment_MembersInjector(visitRepoProvider);
  }

  @Override
  public void injectMembers(AddVisitorsFragment instance) {
    // get is called once per injection, so whether fragments share one repository depends on the
    // provider's scope.
    injectVisitRepo(instance, visitRepoProvider.get());
  }

  @InjectedFieldSignature("mobi.ixtevan.raylibrary.features.visitor_management.add_new_visitor.AddVisitorsFragment.visitRepo")
  public static void injectVisitRepo(AddVisitorsFragment instance,
      VisitManagementRepository visitRepo) {
    instance.visitRepo = visitRepo;
  }
}

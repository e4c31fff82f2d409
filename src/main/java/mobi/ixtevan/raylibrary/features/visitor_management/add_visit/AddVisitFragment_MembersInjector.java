/*
 * Dagger-generated member injector for the fragment. injectMembers asks the provider for a
 * VisitManagementRepository on each call and passes it to injectVisitRepo, which assigns the
 * package-private visitRepo field directly. create is the factory entry point, and the static
 * injector can also be called on its own with a ready repository.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.add_visit;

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
public final class AddVisitFragment_MembersInjector implements MembersInjector<AddVisitFragment> {
  private final Provider<VisitManagementRepository> visitRepoProvider;

  public AddVisitFragment_MembersInjector(Provider<VisitManagementRepository> visitRepoProvider) {
    this.visitRepoProvider = visitRepoProvider;
  }

  public static MembersInjector<AddVisitFragment> create(
      Provider<VisitManagementRepository> visitRepoProvider) {
    return new AddVisitFragment_MembersInjector(visitRepoProvider);
  }

  @Override
  public void injectMembers(AddVisitFragment instance) {
    injectVisitRepo(instance, visitRepoProvider.get());
  }

  @InjectedFieldSignature("mobi.ixtevan.raylibrary.features.visitor_management.add_visit.AddVisitFragment.visitRepo")
  public static void injectVisitRepo(AddVisitFragment instance,
      VisitManagementRepository visitRepo) {
    instance.visitRepo = visitRepo;
  }
}

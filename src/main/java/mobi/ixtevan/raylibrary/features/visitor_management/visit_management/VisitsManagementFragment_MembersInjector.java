/*
 * Dagger members injector that fills the visitRepo field of a VisitsManagementFragment.
 * injectMembers asks the provider for a repository on each call and hands it to the static
 * injectVisitRepo, which does the assignment.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.visit_management;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitManagementRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VisitsManagementFragment_MembersInjector implements MembersInjector<VisitsManagementFragment> {
  private final Provider<VisitManagementRepository> visitRepoProvider;

  public VisitsManagementFragment_MembersInjector(
      Provider<VisitManagementRepository> visitRepoProvider) {
    this.visitRepoProvider = visitRepoProvider;
  }

  public static MembersInjector<VisitsManagementFragment> create(
      Provider<VisitManagementRepository> visitRepoProvider) {
    return new VisitsManagementFragment_MembersInjector(visitRepoProvider);
  }

  @Override
  public void injectMembers(VisitsManagementFragment instance) {
    injectVisitRepo(instance, visitRepoProvider.get());
  }

  public static void injectVisitRepo(VisitsManagementFragment instance,
      VisitManagementRepository visitRepo) {
    // Writes the field directly, so visitRepo must not be private in VisitsManagementFragment.
    instance.visitRepo = visitRepo;
  }
}

/*
 * Builds VisitManagementViewModel objects for Dagger from a provider of VisitorManagementRepo.
 * create wraps the provider once. Each get fetches a repository from it and passes it to
 * newInstance, which constructs the view model, so every get call yields a new view model.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.visitor_management.data.VisitorManagementRepo;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VisitManagementViewModel_Factory implements Factory<VisitManagementViewModel> {
  private final Provider<VisitorManagementRepo> visitManagementRepositoryProvider;

  public VisitManagementViewModel_Factory(
      Provider<VisitorManagementRepo> visitManagementRepositoryProvider) {
    this.visitManagementRepositoryProvider = visitManagementRepositoryProvider;
  }

  @Override
  public VisitManagementViewModel get() {
    return newInstance(visitManagementRepositoryProvider.get());
  }

  public static VisitManagementViewModel_Factory create(
      Provider<VisitorManagementRepo> visitManagementRepositoryProvider) {
    return new VisitManagementViewModel_Factory(visitManagementRepositoryProvider);
  }

  // Because it is static and takes the repository itself, newInstance builds a view model from an
  // already obtained repository without touching any provider.
  public static VisitManagementViewModel newInstance(
      VisitorManagementRepo visitManagementRepository) {
    return new VisitManagementViewModel(visitManagementRepository);
  }
}

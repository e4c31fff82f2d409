/*
 * Builds VisitDetailsViewModel instances for Dagger from one visitor repository provider. Each
 * get() call requests a repository and hands it to the constructor via newInstance, which callers
 * already holding a repository can use directly.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.visit_details;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.visitor_management.data.VisitorManagementRepo;

public final class VisitDetailsViewModel_Factory implements Factory<VisitDetailsViewModel> {
  private final Provider<VisitorManagementRepo> visitManagementRepositoryProvider;

  public VisitDetailsViewModel_Factory(
      Provider<VisitorManagementRepo> visitManagementRepositoryProvider) {
    this.visitManagementRepositoryProvider = visitManagementRepositoryProvider;
  }

  @Override
  public VisitDetailsViewModel get() {
    // The factory keeps no instance of its own, so repository sharing between view models depends
    // on the provider's scope.
    return newInstance(visitManagementRepositoryProvider.get());
  }

  public static VisitDetailsViewModel_Factory create(
      Provider<VisitorManagementRepo> visitManagementRepositoryProvider) {
    return new VisitDetailsViewModel_Factory(visitManagementRepositoryProvider);
  }

  public static VisitDetailsViewModel newInstance(
      VisitorManagementRepo visitManagementRepository) {
    return new VisitDetailsViewModel(visitManagementRepository);
  }
}

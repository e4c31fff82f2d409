/*
 * Builds AddVisitorViewModel instances for Dagger. The factory holds one provider for the visitor
 * repository and one for Gson. Each get() call asks both providers for a value and passes them to
 * the constructor through newInstance, which callers that already hold both objects can also use
 * directly.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_visitor;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.visitor_management.data.VisitorManagementRepo;

public final class AddVisitorViewModel_Factory implements Factory<AddVisitorViewModel> {
  private final Provider<VisitorManagementRepo> visitManagementRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public AddVisitorViewModel_Factory(
      Provider<VisitorManagementRepo> visitManagementRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.visitManagementRepositoryProvider = visitManagementRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AddVisitorViewModel get() {
    // The factory keeps no instances of its own, so whether view models share one repository or
    // Gson depends on how the providers are scoped.
    return newInstance(visitManagementRepositoryProvider.get(), gsonProvider.get());
  }

  public static AddVisitorViewModel_Factory create(
      Provider<VisitorManagementRepo> visitManagementRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new AddVisitorViewModel_Factory(visitManagementRepositoryProvider, gsonProvider);
  }

  public static AddVisitorViewModel newInstance(VisitorManagementRepo visitManagementRepository,
      Gson gson) {
    return new AddVisitorViewModel(visitManagementRepository, gson);
  }
}

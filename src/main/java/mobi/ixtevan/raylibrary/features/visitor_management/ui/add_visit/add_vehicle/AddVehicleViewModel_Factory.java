/*
 * Builds AddVehicleViewModel objects for Dagger from a provider of VisitorManagementRepo. create
 * wraps the provider once. Each get fetches a repository and passes it to newInstance, which
 * constructs a new view model.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.visitor_management.data.VisitorManagementRepo;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddVehicleViewModel_Factory implements Factory<AddVehicleViewModel> {
  private final Provider<VisitorManagementRepo> visitManagementRepositoryProvider;

  public AddVehicleViewModel_Factory(
      Provider<VisitorManagementRepo> visitManagementRepositoryProvider) {
    this.visitManagementRepositoryProvider = visitManagementRepositoryProvider;
  }

  @Override
  public AddVehicleViewModel get() {
    return newInstance(visitManagementRepositoryProvider.get());
  }

  public static AddVehicleViewModel_Factory create(
      Provider<VisitorManagementRepo> visitManagementRepositoryProvider) {
    return new AddVehicleViewModel_Factory(visitManagementRepositoryProvider);
  }

  // The static form takes a repository directly, so the view model can be built without any
  // provider.
  public static AddVehicleViewModel newInstance(VisitorManagementRepo visitManagementRepository) {
    return new AddVehicleViewModel(visitManagementRepository);
  }
}

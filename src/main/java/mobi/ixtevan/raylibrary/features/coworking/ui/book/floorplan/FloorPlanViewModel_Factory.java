/*
 * Supplies FloorPlanViewModel instances to Dagger by taking the concrete CoworkingRepository from
 * a provider on each get call and passing it to the constructor through newInstance.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository;

public final class FloorPlanViewModel_Factory implements Factory<FloorPlanViewModel> {
  private final Provider<CoworkingRepository> coworkingRepositoryProvider;

  public FloorPlanViewModel_Factory(
      Provider<CoworkingRepository> coworkingRepositoryProvider) {
    this.coworkingRepositoryProvider = coworkingRepositoryProvider;
  }

  @Override
  public FloorPlanViewModel get() {
    // The repository is fetched per call, so each get yields a new FloorPlanViewModel built around
    // whatever the provider returns at that moment.
    return newInstance(coworkingRepositoryProvider.get());
  }

  public static FloorPlanViewModel_Factory create(
      Provider<CoworkingRepository> coworkingRepositoryProvider) {
    return new FloorPlanViewModel_Factory(coworkingRepositoryProvider);
  }

  public static FloorPlanViewModel newInstance(CoworkingRepository coworkingRepository) {
    return new FloorPlanViewModel(coworkingRepository);
  }
}

/*
 * Sets CoworkingRepository's service field after construction, taking the value from a
 * CoworkingService provider.
 */
package mobi.ixtevan.raylibrary.features.coworking.data;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.coworking.api.CoworkingService;

/**
 * A {@link MembersInjector} for {@link CoworkingRepository}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoworkingRepository_MembersInjector implements MembersInjector<CoworkingRepository> {
  private final Provider<CoworkingService> serviceProvider;

  public CoworkingRepository_MembersInjector(Provider<CoworkingService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<CoworkingRepository> create(
      Provider<CoworkingService> serviceProvider) {
    return new CoworkingRepository_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(CoworkingRepository instance) {
    // The provider is read on every injectMembers call.
    injectService(instance, serviceProvider.get());
  }

  public static void injectService(CoworkingRepository instance, CoworkingService service) {
    // Writes the field directly, so service must stay visible to this package; making it private
    // would break this line.
    instance.service = service;
  }
}

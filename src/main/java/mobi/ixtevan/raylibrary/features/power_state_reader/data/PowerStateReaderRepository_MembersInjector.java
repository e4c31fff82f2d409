/*
 * Fills PowerStateReaderRepository's lateinit service after the repository is built. injectMembers
 * takes one CoworkingService from the provider and hands it to injectService.
 */
package mobi.ixtevan.raylibrary.features.power_state_reader.data;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.coworking.api.CoworkingService;

/**
 * A {@link MembersInjector} for {@link PowerStateReaderRepository}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PowerStateReaderRepository_MembersInjector implements MembersInjector<PowerStateReaderRepository> {
  private final Provider<CoworkingService> serviceProvider;

  public PowerStateReaderRepository_MembersInjector(Provider<CoworkingService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<PowerStateReaderRepository> create(
      Provider<CoworkingService> serviceProvider) {
    return new PowerStateReaderRepository_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(PowerStateReaderRepository instance) {
    // The provider is asked once per injected instance.
    injectService(instance, serviceProvider.get());
  }

  public static void injectService(PowerStateReaderRepository instance, CoworkingService service) {
    // Writes the lateinit property's field directly, which Kotlin exposes to Java for lateinit
    // properties. Until this runs, reading service throws UninitializedPropertyAccessException.
    instance.service = service;
  }
}

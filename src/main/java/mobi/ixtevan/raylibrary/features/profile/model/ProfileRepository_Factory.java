package mobi.ixtevan.raylibrary.features.profile.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.profile.api.ProfileService;

/**
 * A {@link Factory Dagger factory} for creating {@link ProfileRepository} instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  // Resolved lazily: the service is requested only when get() runs, once per call.
  private final Provider<ProfileService> serviceProvider;

  /**
   * Creates a factory backed by the given service provider.
   */
  public ProfileRepository_Factory(Provider<ProfileService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * Creates the repository instance.
   */
  @Override
  public ProfileRepository get() {
    // Every call asks the provider again and builds a new repository, so nothing is cached here.
    return newInstance(serviceProvider.get());
  }

  /**
   * Returns a factory that will construct instances;
   */
  public static ProfileRepository_Factory create(Provider<ProfileService> serviceProvider) {
    return new ProfileRepository_Factory(serviceProvider);
  }

  // Lets callers build a repository directly from an already resolved service, bypassing the
  // provider.
  public static ProfileRepository newInstance(ProfileService service) {
    return new ProfileRepository(service);
  }
}

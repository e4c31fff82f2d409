/*
 * Dagger factory that builds an AuthenticationRepository from an AuthenticationService provider.
 */
package mobi.ixtevan.raylibrary.features.authentication.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.authentication.api.AuthenticationService;

public final class AuthenticationRepository_Factory implements Factory<AuthenticationRepository> {
  private final Provider<AuthenticationService> serviceProvider;

  public AuthenticationRepository_Factory(Provider<AuthenticationService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AuthenticationRepository get() {
    // Each call asks the provider for a service and builds a new repository. Nothing is cached
    // here, so any scoping comes from whatever wraps this factory.
    return newInstance(serviceProvider.get());
  }

  public static AuthenticationRepository_Factory create(
      Provider<AuthenticationService> serviceProvider) {
    return new AuthenticationRepository_Factory(serviceProvider);
  }

  /**
   * Lets callers build a repository from a service they already hold, without going through
   * providers.
   */
  public static AuthenticationRepository newInstance(AuthenticationService service) {
    return new AuthenticationRepository(service);
  }
}

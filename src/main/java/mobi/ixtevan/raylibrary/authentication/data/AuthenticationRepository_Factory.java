/*
 * Dagger factory that builds AuthenticationRepository from an AuthenticationService provider. Each
 * get() pulls a service and passes it to newInstance, so every call constructs a new repository.
 * Any sharing comes from whatever wraps this factory. The static create and newInstance let
 * component code build the factory, or the repository itself, without a factory instance.
 */
package mobi.ixtevan.raylibrary.authentication.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.authentication.api.AuthenticationService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationRepository_Factory implements Factory<AuthenticationRepository> {
  private final Provider<AuthenticationService> serviceProvider;

  public AuthenticationRepository_Factory(Provider<AuthenticationService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AuthenticationRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static AuthenticationRepository_Factory create(
      Provider<AuthenticationService> serviceProvider) {
    return new AuthenticationRepository_Factory(serviceProvider);
  }

  public static AuthenticationRepository newInstance(AuthenticationService service) {
    return new AuthenticationRepository(service);
  }
}

/*
 * Builds a SecurityValetService on request: get() pulls a Retrofit from its provider and hands it
 * to NetworkModule.provideSecurityValetService through the static helper. The static create method
 * only wraps the module and provider, and the static provider method can be called directly when a
 * Retrofit is already at hand.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.security.valet.api.SecurityValetService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSecurityValetServiceFactory implements Factory<SecurityValetService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSecurityValetServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SecurityValetService get() {
    return provideSecurityValetService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideSecurityValetServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSecurityValetServiceFactory(module, retrofitProvider);
  }

  public static SecurityValetService provideSecurityValetService(NetworkModule instance,
      Retrofit retrofit) {
    // A null from the module method is rejected by checkNotNullFromProvides, which throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityValetService(retrofit));
  }
}

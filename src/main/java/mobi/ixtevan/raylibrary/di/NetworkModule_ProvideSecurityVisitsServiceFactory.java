/*
 * Builds a SecurityVisitsService on request: get() pulls a Retrofit from its provider and hands it
 * to NetworkModule.provideSecurityVisitsService through the static helper. The factory keeps no
 * state beyond the module and provider it was created with.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.security.visits.api.SecurityVisitsService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSecurityVisitsServiceFactory implements Factory<SecurityVisitsService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSecurityVisitsServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SecurityVisitsService get() {
    // The Retrofit is requested from the provider on every call, not cached in this factory.
    return provideSecurityVisitsService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideSecurityVisitsServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSecurityVisitsServiceFactory(module, retrofitProvider);
  }

  public static SecurityVisitsService provideSecurityVisitsService(NetworkModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityVisitsService(retrofit));
  }
}

/*
 * Supplies a CompaniesService by passing the Retrofit from its provider to
 * NetworkModule.provideCompaniesService. Each get calls the provider and the module again, with no
 * caching in this class.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.companies.api.CompaniesService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCompaniesServiceFactory implements Factory<CompaniesService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCompaniesServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CompaniesService get() {
    // The provider is asked on every call, so any scoping of Retrofit is decided by that provider,
    // not here.
    return provideCompaniesService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideCompaniesServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCompaniesServiceFactory(module, retrofitProvider);
  }

  public static CompaniesService provideCompaniesService(NetworkModule instance,
      Retrofit retrofit) {
    // A null result from the module method raises an exception here instead of being handed to
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideCompaniesService(retrofit));
  }
}

/*
 * Supplies a LeaseService built by NetworkModule from the Retrofit that get() resolves. The static
 * provideLeaseService can be used directly with a Retrofit and applies the same null check.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.leasemanagement.api.LeaseService;

import retrofit2.Retrofit;

/**
 * Dagger factory for NetworkModule.provideLeaseService(); each get() asks the module again and keeps nothing.
 */
public final class NetworkModule_ProvideLeaseServiceFactory implements Factory<LeaseService> {
  private final NetworkModule module;

  /**
   * Queried on every get(), never during construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideLeaseServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LeaseService get() {
    return provideLeaseService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideLeaseServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLeaseServiceFactory(module, retrofitProvider);
  }

  public static LeaseService provideLeaseService(NetworkModule instance, Retrofit retrofit) {
    // A null result from the module triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLeaseService(retrofit));
  }
}

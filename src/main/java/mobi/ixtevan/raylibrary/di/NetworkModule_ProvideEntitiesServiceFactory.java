/*
 * Produces an EntitiesService from Retrofit through NetworkModule. get() resolves Retrofit, and
 * the static provideEntitiesService, also usable without a provider, makes the module call and
 * checks for null.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.fragment.entity.api.EntitiesService;

import retrofit2.Retrofit;

/**
 * Dagger factory for NetworkModule.provideEntitiesService(); each get() asks the module again and keeps nothing.
 */
public final class NetworkModule_ProvideEntitiesServiceFactory implements Factory<EntitiesService> {
  private final NetworkModule module;

  /**
   * Not called during construction; each get() queries it anew.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideEntitiesServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EntitiesService get() {
    return provideEntitiesService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideEntitiesServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideEntitiesServiceFactory(module, retrofitProvider);
  }

  public static EntitiesService provideEntitiesService(NetworkModule instance, Retrofit retrofit) {
    // A null result from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEntitiesService(retrofit));
  }
}

/*
 * Supplies a FollowershipService by resolving Retrofit from its provider on each get() and passing
 * it to NetworkModule. The static provideFollowershipService carries the module call and null
 * check, so a direct caller with a Retrofit in hand gets the same behaviour.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.followership.api.FollowershipService;

import retrofit2.Retrofit;

/**
 * Dagger factory for NetworkModule.provideFollowershipService(); each get() asks the module again and keeps nothing.
 */
public final class NetworkModule_ProvideFollowershipServiceFactory implements Factory<FollowershipService> {
  private final NetworkModule module;

  /**
   * Stored unresolved, so no Retrofit is requested until get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFollowershipServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FollowershipService get() {
    return provideFollowershipService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideFollowershipServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFollowershipServiceFactory(module, retrofitProvider);
  }

  public static FollowershipService provideFollowershipService(NetworkModule instance, Retrofit retrofit) {
    // The module returning null produces a NullPointerException instead of a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideFollowershipService(retrofit));
  }
}

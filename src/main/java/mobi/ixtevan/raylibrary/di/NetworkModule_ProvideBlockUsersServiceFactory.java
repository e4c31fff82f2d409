/*
 * Supplies a BlockUsersService by resolving Retrofit from its provider on each get() and letting
 * NetworkModule build the service from it. The static method can be called directly with a ready
 * Retrofit.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.blockedusers.api.BlockUsersService;

import retrofit2.Retrofit;

/**
 * Dagger factory for NetworkModule.provideBlockUsersService(); each get() asks the module again and keeps nothing.
 */
public final class NetworkModule_ProvideBlockUsersServiceFactory implements Factory<BlockUsersService> {
  private final NetworkModule module;

  /**
   * Holds the Retrofit source rather than a Retrofit, so the dependency is resolved lazily at each
   * get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideBlockUsersServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BlockUsersService get() {
    return provideBlockUsersService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideBlockUsersServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBlockUsersServiceFactory(module, retrofitProvider);
  }

  public static BlockUsersService provideBlockUsersService(NetworkModule instance, Retrofit retrofit) {
    // Null from the module is reported as a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideBlockUsersService(retrofit));
  }
}

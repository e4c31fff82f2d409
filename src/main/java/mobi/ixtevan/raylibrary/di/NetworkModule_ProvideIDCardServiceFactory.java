/*
 * Builds an IDCardService through NetworkModule from a Retrofit that get() fetches from its
 * provider. The static provideIDCardService does the module call and the null check.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.idCard.api.IDCardService;

import retrofit2.Retrofit;

/**
 * Dagger factory for NetworkModule.provideIDCardService(); each get() asks the module again and keeps nothing.
 */
public final class NetworkModule_ProvideIDCardServiceFactory implements Factory<IDCardService> {
  private final NetworkModule module;

  /**
   * Read only inside get(), so each call resolves Retrofit again.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideIDCardServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IDCardService get() {
    return provideIDCardService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideIDCardServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideIDCardServiceFactory(module, retrofitProvider);
  }

  public static IDCardService provideIDCardService(NetworkModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the module produces null.
    return Preconditions.checkNotNullFromProvides(instance.provideIDCardService(retrofit));
  }
}

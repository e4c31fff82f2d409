/*
 * Supplies a DiscussionsService: get() fetches Retrofit from its provider and the static
 * provideDiscussionsService asks NetworkModule to build the service from it, rejecting a null
 * result.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.discussions.api.DiscussionsService;

import retrofit2.Retrofit;

/**
 * Dagger factory for NetworkModule.provideDiscussionsService(); each get() asks the module again and keeps nothing.
 */
public final class NetworkModule_ProvideDiscussionsServiceFactory implements Factory<DiscussionsService> {
  private final NetworkModule module;

  /**
   * Holds a source of Retrofit, not an instance, so Retrofit is requested at each get() and never
   * at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDiscussionsServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DiscussionsService get() {
    return provideDiscussionsService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideDiscussionsServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideDiscussionsServiceFactory(module, retrofitProvider);
  }

  public static DiscussionsService provideDiscussionsService(NetworkModule instance, Retrofit retrofit) {
    // Throws a NullPointerException when the module returns null instead of a service.
    return Preconditions.checkNotNullFromProvides(instance.provideDiscussionsService(retrofit));
  }
}

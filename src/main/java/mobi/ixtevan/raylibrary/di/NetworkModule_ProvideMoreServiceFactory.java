/*
 * Supplies a MoreService to Dagger's object graph by passing a Retrofit instance to NetworkModule.
 * get() asks its provider for Retrofit on each call and delegates to the static provide method,
 * which the graph may call directly when it already holds both arguments.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.more.api.MoreService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMoreServiceFactory implements Factory<MoreService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMoreServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MoreService get() {
    return provideMoreService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideMoreServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMoreServiceFactory(module, retrofitProvider);
  }

  public static MoreService provideMoreService(NetworkModule instance, Retrofit retrofit) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMoreService(retrofit));
  }
}

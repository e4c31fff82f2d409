/*
 * Produces the RecentsService binding for the dependency graph. get() pulls a Retrofit from its
 * provider on every call and hands it, with the stored module, to the static
 * provideRecentsService. That helper calls the module method and rejects a null result through
 * Preconditions.checkNotNullFromProvides. create() and the constructor build the same factory.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.recents.api.RecentsService;

import retrofit2.Retrofit;

/**
 * Dagger factory for NetworkModule.provideRecentsService(); each get() asks the module again and keeps nothing.
 */
public final class NetworkModule_ProvideRecentsServiceFactory implements Factory<RecentsService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRecentsServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RecentsService get() {
    // Whether each call sees the same Retrofit depends on how retrofitProvider is scoped, not on
    // this factory.
    return provideRecentsService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideRecentsServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRecentsServiceFactory(module, retrofitProvider);
  }

  public static RecentsService provideRecentsService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecentsService(retrofit));
  }
}

/*
 * Supplies a FeedService by handing a Retrofit from its provider to
 * NetworkModule.provideFeedService. The service is created again on each get, since nothing is
 * stored.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.feed.api.FeedService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideFeedServiceFactory implements Factory<FeedService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFeedServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedService get() {
    // The Retrofit dependency is resolved lazily, only when a FeedService is requested.
    return provideFeedService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideFeedServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFeedServiceFactory(module, retrofitProvider);
  }

  public static FeedService provideFeedService(NetworkModule instance, Retrofit retrofit) {
    // A null service from the module is rejected with an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedService(retrofit));
  }
}

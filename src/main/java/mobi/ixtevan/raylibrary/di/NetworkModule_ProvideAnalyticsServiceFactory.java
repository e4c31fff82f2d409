/*
 * Supplies an AnalyticsService to the dependency graph. Each get fetches a Retrofit from its
 * provider and passes it to NetworkModule.provideAnalyticsService; nothing is cached here.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.analytics.api.AnalyticsService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAnalyticsServiceFactory implements Factory<AnalyticsService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAnalyticsServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnalyticsService get() {
    // Retrofit is fetched at call time rather than at construction, so this factory can exist
    // before any Retrofit has been built.
    return provideAnalyticsService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideAnalyticsServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAnalyticsServiceFactory(module, retrofitProvider);
  }

  public static AnalyticsService provideAnalyticsService(NetworkModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so the graph never
    // receives a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsService(retrofit));
  }
}

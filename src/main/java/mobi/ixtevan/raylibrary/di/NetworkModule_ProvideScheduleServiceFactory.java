/*
 * Builds a ScheduleService on request by resolving an OkHttpClient and a Gson from their providers
 * and passing both to NetworkModule.provideScheduleService. Unlike its Retrofit-based neighbours,
 * this factory depends on the HTTP client and JSON converter directly, so the module method
 * receives those two pieces rather than a ready Retrofit.
 */
package mobi.ixtevan.raylibrary.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.schedule.api.ScheduleService;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideScheduleServiceFactory implements Factory<ScheduleService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideScheduleServiceFactory(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ScheduleService get() {
    // Each get() asks both providers anew, HTTP client first, then Gson, in argument order.
    return provideScheduleService(module, httpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideScheduleServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideScheduleServiceFactory(module, httpClientProvider, gsonProvider);
  }

  public static ScheduleService provideScheduleService(NetworkModule instance,
      OkHttpClient httpClient, Gson gson) {
    // A null from the module method makes checkNotNullFromProvides throw rather than hand null to
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleService(httpClient, gson));
  }
}

/*
 * Builds a DynamicFieldService from an OkHttpClient and a Gson rather than from a Retrofit. Each
 * get asks both providers for a value and passes the results to
 * NetworkModule.provideDynamicFieldService. No result is kept, so repeated calls reach the module
 * every time.
 */
package mobi.ixtevan.raylibrary.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.dynamic.api.DynamicFieldService;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideDynamicFieldServiceFactory implements Factory<DynamicFieldService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideDynamicFieldServiceFactory(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DynamicFieldService get() {
    // The client is fetched before Gson, following argument order, and both are fetched anew on
    // each call.
    return provideDynamicFieldService(module, httpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideDynamicFieldServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
    // Builds the same factory as the public constructor, storing the module and both providers
    // unchanged.
    return new NetworkModule_ProvideDynamicFieldServiceFactory(module, httpClientProvider, gsonProvider);
  }

  public static DynamicFieldService provideDynamicFieldService(NetworkModule instance,
      OkHttpClient httpClient, Gson gson) {
    // If the module method returns null, checkNotNullFromProvides throws instead of passing null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicFieldService(httpClient, gson));
  }
}

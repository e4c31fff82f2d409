/*
 * Creates a CoworkingService from an OkHttpClient and a Gson instead of from a Retrofit like most
 * service factories here. Both inputs are pulled from their providers in get() and passed to
 * NetworkModule through the static provideCoworkingService, which null-checks the result.
 */
package mobi.ixtevan.raylibrary.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.coworking.api.CoworkingService;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for NetworkModule.provideCoworkingService(); each get() asks the module again and keeps nothing.
 */
public final class NetworkModule_ProvideCoworkingServiceFactory implements Factory<CoworkingService> {
  private final NetworkModule module;

  /**
   * Carries the client type that NetworkModule_ProvideHttpClientFactory produces, and is read only
   * inside get().
   */
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideCoworkingServiceFactory(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CoworkingService get() {
    // Arguments are evaluated left to right, so the HTTP client is resolved before Gson; a failure
    // in the first stops the second from being requested.
    return provideCoworkingService(module, httpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideCoworkingServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideCoworkingServiceFactory(module, httpClientProvider, gsonProvider);
  }

  public static CoworkingService provideCoworkingService(NetworkModule instance, OkHttpClient httpClient, Gson gson) {
    // A null service from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCoworkingService(httpClient, gson));
  }
}

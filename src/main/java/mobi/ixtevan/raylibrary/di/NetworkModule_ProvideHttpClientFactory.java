/*
 * Assembles the OkHttpClient through NetworkModule from three Interceptor instances, each pulled
 * from its own provider when get() runs. Picasso and the coworking service factories in this
 * package take the resulting client type as input, and the logging and network interceptor
 * factories produce inputs of the shared Interceptor type.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for NetworkModule.provideHttpClient(); each get() asks the module again and keeps nothing.
 */
public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * All three interceptor providers share the type Interceptor, so only their position tells them
   * apart; swapping two arguments in create or the constructor still compiles and quietly puts an
   * interceptor in the wrong slot.
   */
  private final Provider<Interceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> networkInterceptorProvider;

  private final Provider<Interceptor> responseInterceptorProvider;

  public NetworkModule_ProvideHttpClientFactory(NetworkModule module,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> networkInterceptorProvider,
      Provider<Interceptor> responseInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.networkInterceptorProvider = networkInterceptorProvider;
    this.responseInterceptorProvider = responseInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so the providers are queried in the order logging,
    // network, response; the module runs only after all three succeed.
    return provideHttpClient(module, loggingInterceptorProvider.get(), networkInterceptorProvider.get(), responseInterceptorProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(NetworkModule module,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> networkInterceptorProvider,
      Provider<Interceptor> responseInterceptorProvider) {
    return new NetworkModule_ProvideHttpClientFactory(module, loggingInterceptorProvider, networkInterceptorProvider, responseInterceptorProvider);
  }

  public static OkHttpClient provideHttpClient(NetworkModule instance, Interceptor loggingInterceptor, Interceptor networkInterceptor, Interceptor responseInterceptor) {
    // A null client from the module fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(loggingInterceptor, networkInterceptor, responseInterceptor));
  }
}

/*
 * Obtains an Interceptor from NetworkModule with no inputs. It shares the plain Interceptor type
 * with the logging interceptor, so NetworkModule_ProvideHttpClientFactory can tell them apart only
 * by argument position.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

/**
 * Dagger factory for NetworkModule.provideNetworkInterceptor(); each get() asks the module again and keeps nothing.
 */
public final class NetworkModule_ProvideNetworkInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideNetworkInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideNetworkInterceptor(module);
  }

  public static NetworkModule_ProvideNetworkInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideNetworkInterceptorFactory(module);
  }

  public static Interceptor provideNetworkInterceptor(NetworkModule instance) {
    // Rejects a null interceptor from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkInterceptor());
  }
}

/*
 * Supplies the OkHttp Interceptor bound by NetworkModule.provideResponseInterceptor(). It needs
 * only the module, so get() calls straight into the static helper, which throws if the module
 * returns null.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

/**
 * Dagger factory for NetworkModule.provideResponseInterceptor(); each get() asks the module again and keeps nothing.
 */
public final class NetworkModule_ProvideResponseInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideResponseInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideResponseInterceptor(module);
  }

  public static NetworkModule_ProvideResponseInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideResponseInterceptorFactory(module);
  }

  public static Interceptor provideResponseInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideResponseInterceptor());
  }
}

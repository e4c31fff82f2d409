/*
 * Supplies the okhttp Interceptor from NetworkModule.provideCustomRequestInterceptor, which takes
 * no inputs. The factory therefore holds only the module and calls it again on each get.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideCustomRequestInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideCustomRequestInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideCustomRequestInterceptor(module);
  }

  public static NetworkModule_ProvideCustomRequestInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCustomRequestInterceptorFactory(module);
  }

  public static Interceptor provideCustomRequestInterceptor(NetworkModule instance) {
    // A null from the module method makes checkNotNullFromProvides throw rather than return null.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomRequestInterceptor());
  }
}

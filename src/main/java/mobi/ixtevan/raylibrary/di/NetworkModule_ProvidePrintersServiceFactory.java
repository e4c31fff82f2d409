/*
 * Builds a PrintersService on request by taking a Retrofit from its provider and passing it to
 * NetworkModule.providePrintersService. The instance method get() and the static helpers follow
 * the same route, so callers can either hold the factory or call providePrintersService directly
 * with a Retrofit they already have.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.printers.api.PrintersService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePrintersServiceFactory implements Factory<PrintersService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePrintersServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PrintersService get() {
    return providePrintersService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidePrintersServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePrintersServiceFactory(module, retrofitProvider);
  }

  public static PrintersService providePrintersService(NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null binding fails
    // here instead of reaching the code that injected it.
    return Preconditions.checkNotNullFromProvides(instance.providePrintersService(retrofit));
  }
}

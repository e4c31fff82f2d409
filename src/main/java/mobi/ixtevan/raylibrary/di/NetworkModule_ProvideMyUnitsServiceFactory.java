/*
 * Supplies a MyUnitsService by passing the Retrofit from its provider to
 * NetworkModule.provideMyUnitsService. Both calls happen on every get, and no result is cached in
 * this class.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.myunits.api.MyUnitsService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMyUnitsServiceFactory implements Factory<MyUnitsService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMyUnitsServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MyUnitsService get() {
    // Retrofit is fetched only when a MyUnitsService is asked for, not when the factory is
    // created.
    return provideMyUnitsService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideMyUnitsServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMyUnitsServiceFactory(module, retrofitProvider);
  }

  public static MyUnitsService provideMyUnitsService(NetworkModule instance, Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws instead of passing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideMyUnitsService(retrofit));
  }
}

/*
 * Supplies a LockerAccessService by passing a Retrofit from its provider to
 * NetworkModule.provideLockerAccessService. The factory keeps only the module and the provider, so
 * each get builds a new result through the module.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.control_center.api.LockerAccessService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideLockerAccessServiceFactory implements Factory<LockerAccessService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideLockerAccessServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LockerAccessService get() {
    // Retrofit is requested from its provider only when the service is needed, not at
    // construction.
    return provideLockerAccessService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideLockerAccessServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLockerAccessServiceFactory(module, retrofitProvider);
  }

  public static LockerAccessService provideLockerAccessService(NetworkModule instance,
      Retrofit retrofit) {
    // Throws if the module method returns null, so the graph never holds a null locker service.
    return Preconditions.checkNotNullFromProvides(instance.provideLockerAccessService(retrofit));
  }
}

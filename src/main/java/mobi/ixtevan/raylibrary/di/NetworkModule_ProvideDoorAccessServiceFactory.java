/*
 * Supplies a DoorAccessService by passing a Retrofit from its provider to
 * NetworkModule.provideDoorAccessService. The module instance is held for the factory's life, and
 * each get calls both the provider and the module.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.control_center.api.DoorAccessService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideDoorAccessServiceFactory implements Factory<DoorAccessService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDoorAccessServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DoorAccessService get() {
    // Fetching Retrofit here, at call time, lets the factory be built before Retrofit exists.
    return provideDoorAccessService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideDoorAccessServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideDoorAccessServiceFactory(module, retrofitProvider);
  }

  public static DoorAccessService provideDoorAccessService(NetworkModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides turns a null from the module method into an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideDoorAccessService(retrofit));
  }
}

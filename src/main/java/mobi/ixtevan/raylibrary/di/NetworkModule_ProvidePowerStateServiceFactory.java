/*
 * Builds a PowerStateService through NetworkModule from the Retrofit that get() pulls from its
 * provider. The static providePowerStateService performs the module call and the null check, so
 * direct and graph calls behave the same.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.power_state_reader.api.PowerStateService;

import retrofit2.Retrofit;

/**
 * Dagger factory for NetworkModule.providePowerStateService(); each get() asks the module again and keeps nothing.
 */
public final class NetworkModule_ProvidePowerStateServiceFactory implements Factory<PowerStateService> {
  private final NetworkModule module;

  /**
   * Resolved inside get() on each call, so construction does not need a Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePowerStateServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PowerStateService get() {
    return providePowerStateService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidePowerStateServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePowerStateServiceFactory(module, retrofitProvider);
  }

  public static PowerStateService providePowerStateService(NetworkModule instance, Retrofit retrofit) {
    // A null service from the module is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.providePowerStateService(retrofit));
  }
}

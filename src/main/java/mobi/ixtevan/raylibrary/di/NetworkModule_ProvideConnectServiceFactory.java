/*
 * Builds a ConnectService by passing the Retrofit obtained from its provider to NetworkModule. The
 * static provideConnectService lets callers supply Retrofit directly while keeping the same null
 * check.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.connect.api.ConnectService;

import retrofit2.Retrofit;

/**
 * Dagger factory for NetworkModule.provideConnectService(); each get() asks the module again and keeps nothing.
 */
public final class NetworkModule_ProvideConnectServiceFactory implements Factory<ConnectService> {
  private final NetworkModule module;

  /**
   * Resolved inside get() on every call, not once at construction, so the factory keeps no
   * Retrofit of its own.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideConnectServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConnectService get() {
    return provideConnectService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideConnectServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideConnectServiceFactory(module, retrofitProvider);
  }

  public static ConnectService provideConnectService(NetworkModule instance, Retrofit retrofit) {
    // Fails with a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectService(retrofit));
  }
}

/*
 * Builds a VisitorManagementService on request: get() pulls a Retrofit from its provider and hands
 * it to NetworkModule.provideVisitorManagementService through the static helper. create and the
 * constructor only store the module and provider; no work happens until get() is called.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.visitor_management.api.VisitorManagementService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideVisitorManagementServiceFactory implements Factory<VisitorManagementService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideVisitorManagementServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VisitorManagementService get() {
    // A fresh provider lookup happens per call, so this factory itself caches nothing.
    return provideVisitorManagementService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideVisitorManagementServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideVisitorManagementServiceFactory(module, retrofitProvider);
  }

  public static VisitorManagementService provideVisitorManagementService(NetworkModule instance,
      Retrofit retrofit) {
    // The module's return value passes through checkNotNullFromProvides, which throws on null.
    return Preconditions.checkNotNullFromProvides(instance.provideVisitorManagementService(retrofit));
  }
}

/*
 * Supplies a MySubmissionsService for the dependency graph. Each get pulls a Retrofit from its
 * provider and passes it to NetworkModule.provideMySubmissionsService; the factory stores nothing
 * but those two references.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.forms.api.MySubmissionsService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMySubmissionsServiceFactory implements Factory<MySubmissionsService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMySubmissionsServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MySubmissionsService get() {
    // The Retrofit instance is resolved per call, so any reuse of it comes from the provider.
    return provideMySubmissionsService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideMySubmissionsServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMySubmissionsServiceFactory(module, retrofitProvider);
  }

  public static MySubmissionsService provideMySubmissionsService(NetworkModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides rejects a null result, so callers can rely on a non-null service.
    return Preconditions.checkNotNullFromProvides(instance.provideMySubmissionsService(retrofit));
  }
}

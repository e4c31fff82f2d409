/*
 * Supplies a MyProfileService by handing a Retrofit from its provider to
 * NetworkModule.provideMyProfileService. No instance is cached, so each get runs the module method
 * again.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.my_profile.api.MyProfileService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMyProfileServiceFactory implements Factory<MyProfileService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMyProfileServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MyProfileService get() {
    // Calls the provider at request time, so the factory does not depend on Retrofit being ready
    // when it is built.
    return provideMyProfileService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideMyProfileServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMyProfileServiceFactory(module, retrofitProvider);
  }

  public static MyProfileService provideMyProfileService(NetworkModule instance, Retrofit retrofit) {
    // A null from provideMyProfileService becomes an exception here rather than a null dependency.
    return Preconditions.checkNotNullFromProvides(instance.provideMyProfileService(retrofit));
  }
}

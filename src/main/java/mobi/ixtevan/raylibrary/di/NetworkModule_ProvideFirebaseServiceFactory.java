/*
 * Yields the FirebaseService that AppModule_ProvideFirebaseUtilsFactory takes as input. Retrofit
 * is pulled from its provider in get() and passed to NetworkModule through the static method,
 * which null-checks the service.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.utils.firebase.api.FirebaseService;

import retrofit2.Retrofit;

/**
 * Dagger factory for NetworkModule.provideFirebaseService(); each get() asks the module again and keeps nothing.
 */
public final class NetworkModule_ProvideFirebaseServiceFactory implements Factory<FirebaseService> {
  private final NetworkModule module;

  /**
   * Queried on each get() rather than stored as a resolved Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFirebaseServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FirebaseService get() {
    return provideFirebaseService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideFirebaseServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFirebaseServiceFactory(module, retrofitProvider);
  }

  public static FirebaseService provideFirebaseService(NetworkModule instance, Retrofit retrofit) {
    // NullPointerException here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseService(retrofit));
  }
}

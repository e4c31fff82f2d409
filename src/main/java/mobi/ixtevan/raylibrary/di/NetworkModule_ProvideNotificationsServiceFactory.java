/*
 * Supplies a NotificationsService: get() resolves Retrofit from its provider and the static
 * provideNotificationsService asks NetworkModule to build the service, failing on a null result.
 * Direct callers can skip the provider by calling the static method with a Retrofit.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.notifications.api.NotificationsService;

import retrofit2.Retrofit;

/**
 * Dagger factory for NetworkModule.provideNotificationsService(); each get() asks the module again and keeps nothing.
 */
public final class NetworkModule_ProvideNotificationsServiceFactory implements Factory<NotificationsService> {
  private final NetworkModule module;

  /**
   * Not touched at construction; Retrofit is requested afresh on each get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideNotificationsServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsService get() {
    return provideNotificationsService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideNotificationsServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideNotificationsServiceFactory(module, retrofitProvider);
  }

  public static NotificationsService provideNotificationsService(NetworkModule instance, Retrofit retrofit) {
    // A null service from the module produces a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsService(retrofit));
  }
}

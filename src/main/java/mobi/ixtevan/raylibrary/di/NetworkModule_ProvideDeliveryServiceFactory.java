/*
 * Supplies a DeliveryService for the graph. get fetches a Retrofit from the provider and hands it
 * to NetworkModule.provideDeliveryService, creating the service again each time.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.delivery.api.DeliveryService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideDeliveryServiceFactory implements Factory<DeliveryService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDeliveryServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeliveryService get() {
    // The Retrofit is looked up only when a DeliveryService is asked for, not when the factory is
    // created.
    return provideDeliveryService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideDeliveryServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideDeliveryServiceFactory(module, retrofitProvider);
  }

  public static DeliveryService provideDeliveryService(NetworkModule instance, Retrofit retrofit) {
    // Throws when provideDeliveryService returns null, so every caller receives a non-null
    // service.
    return Preconditions.checkNotNullFromProvides(instance.provideDeliveryService(retrofit));
  }
}

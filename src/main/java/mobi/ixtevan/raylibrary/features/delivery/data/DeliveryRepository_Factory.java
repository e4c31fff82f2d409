/*
 * Dagger factory that builds a DeliveryRepository from an Android Context and a
 * DeliveryDataSource, each taken from its own provider. get resolves both providers and passes
 * them to newInstance in constructor order. create only wraps the two providers and does not
 * resolve them.
 */
package mobi.ixtevan.raylibrary.features.delivery.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveryRepository_Factory implements Factory<DeliveryRepository> {
  // The two providers are stored unresolved and are resolved together only inside get.
  private final Provider<Context> contextProvider;

  private final Provider<DeliveryDataSource> deliveryDataSourceProvider;

  public DeliveryRepository_Factory(Provider<Context> contextProvider,
      Provider<DeliveryDataSource> deliveryDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.deliveryDataSourceProvider = deliveryDataSourceProvider;
  }

  @Override
  public DeliveryRepository get() {
    // The context is fetched before the data source. Nothing is cached here, so each call builds a
    // new repository from whatever the providers return at that moment.
    return newInstance(contextProvider.get(), deliveryDataSourceProvider.get());
  }

  public static DeliveryRepository_Factory create(Provider<Context> contextProvider,
      Provider<DeliveryDataSource> deliveryDataSourceProvider) {
    return new DeliveryRepository_Factory(contextProvider, deliveryDataSourceProvider);
  }

  // Called by get and also usable on its own when both dependencies are already in hand, without
  // going through the graph.
  public static DeliveryRepository newInstance(final Context context,
      final DeliveryDataSource deliveryDataSource) {
    return new DeliveryRepository(context, deliveryDataSource);
  }
}

/*
 * Builds NotificationsDataSource instances for Dagger. get() takes a NotificationsService from the
 * held provider and passes it to newInstance, which calls the constructor.
 */
package mobi.ixtevan.raylibrary.features.notifications.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.notifications.api.NotificationsService;

public final class NotificationsDataSource_Factory implements Factory<NotificationsDataSource> {
  private final Provider<NotificationsService> serviceProvider;

  public NotificationsDataSource_Factory(Provider<NotificationsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NotificationsDataSource get() {
    // The service is resolved only here, so creating the factory through create() does not touch
    // the service provider. Each call returns a new data source.
    return newInstance(serviceProvider.get());
  }

  public static NotificationsDataSource_Factory create(
      Provider<NotificationsService> serviceProvider) {
    return new NotificationsDataSource_Factory(serviceProvider);
  }

  public static NotificationsDataSource newInstance(NotificationsService service) {
    return new NotificationsDataSource(service);
  }
}

/*
 * Builds MySubmissionsDataSource objects from a provider of MySubmissionsService. get fetches a
 * service and passes it to newInstance, so each get constructs a new data source. create and
 * newInstance let callers build the factory, or the object itself, without calling the
 * constructors directly.
 */
package mobi.ixtevan.raylibrary.features.forms.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.forms.api.MySubmissionsService;

public final class MySubmissionsDataSource_Factory implements Factory<MySubmissionsDataSource> {
  private final Provider<MySubmissionsService> serviceProvider;

  public MySubmissionsDataSource_Factory(Provider<MySubmissionsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MySubmissionsDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static MySubmissionsDataSource_Factory create(
      Provider<MySubmissionsService> serviceProvider) {
    return new MySubmissionsDataSource_Factory(serviceProvider);
  }

  public static MySubmissionsDataSource newInstance(MySubmissionsService service) {
    return new MySubmissionsDataSource(service);
  }
}

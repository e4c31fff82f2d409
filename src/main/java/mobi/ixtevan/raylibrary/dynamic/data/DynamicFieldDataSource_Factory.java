/*
 * Creates a DynamicFieldDataSource from a DynamicFieldService resolved through its provider. get()
 * resolves the service and calls newInstance, so each call produces a new data source; create only
 * wraps the provider.
 */
package mobi.ixtevan.raylibrary.dynamic.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.dynamic.api.DynamicFieldService;

public final class DynamicFieldDataSource_Factory implements Factory<DynamicFieldDataSource> {
  private final Provider<DynamicFieldService> dynamicFieldServiceProvider;

  public DynamicFieldDataSource_Factory(
      Provider<DynamicFieldService> dynamicFieldServiceProvider) {
    this.dynamicFieldServiceProvider = dynamicFieldServiceProvider;
  }

  @Override
  public DynamicFieldDataSource get() {
    return newInstance(dynamicFieldServiceProvider.get());
  }

  public static DynamicFieldDataSource_Factory create(
      Provider<DynamicFieldService> dynamicFieldServiceProvider) {
    return new DynamicFieldDataSource_Factory(dynamicFieldServiceProvider);
  }

  /**
   * Calls the constructor directly, so a caller holding a service can build the data source
   * without a provider.
   */
  public static DynamicFieldDataSource newInstance(DynamicFieldService dynamicFieldService) {
    return new DynamicFieldDataSource(dynamicFieldService);
  }
}

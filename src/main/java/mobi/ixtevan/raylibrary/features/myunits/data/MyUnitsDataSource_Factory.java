/*
 * Builds MyUnitsDataSource objects for Dagger from a single MyUnitsService provider. get() pulls a
 * service and passes it to newInstance, which calls the constructor. create wraps a provider in a
 * new factory.
 */
package mobi.ixtevan.raylibrary.features.myunits.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.myunits.api.MyUnitsService;

public final class MyUnitsDataSource_Factory implements Factory<MyUnitsDataSource> {
  private final Provider<MyUnitsService> serviceProvider;

  public MyUnitsDataSource_Factory(Provider<MyUnitsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MyUnitsDataSource get() {
    // The provider is asked on every call, so whether data sources share one service depends on
    // its binding.
    return newInstance(serviceProvider.get());
  }

  public static MyUnitsDataSource_Factory create(Provider<MyUnitsService> serviceProvider) {
    return new MyUnitsDataSource_Factory(serviceProvider);
  }

  public static MyUnitsDataSource newInstance(MyUnitsService service) {
    return new MyUnitsDataSource(service);
  }
}

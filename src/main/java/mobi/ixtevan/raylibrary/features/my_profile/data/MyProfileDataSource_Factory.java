/*
 * Builds MyProfileDataSource objects for Dagger from a single MyProfileService provider. get()
 * pulls a service and passes it to newInstance, which calls the constructor. create wraps a
 * provider in a new factory.
 */
package mobi.ixtevan.raylibrary.features.my_profile.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.my_profile.api.MyProfileService;

public final class MyProfileDataSource_Factory implements Factory<MyProfileDataSource> {
  private final Provider<MyProfileService> serviceProvider;

  public MyProfileDataSource_Factory(Provider<MyProfileService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MyProfileDataSource get() {
    // The provider is asked again on every call, so whether data sources share one service depends
    // on that provider's binding.
    return newInstance(serviceProvider.get());
  }

  public static MyProfileDataSource_Factory create(
      Provider<MyProfileService> serviceProvider) {
    return new MyProfileDataSource_Factory(serviceProvider);
  }

  public static MyProfileDataSource newInstance(MyProfileService service) {
    return new MyProfileDataSource(service);
  }
}

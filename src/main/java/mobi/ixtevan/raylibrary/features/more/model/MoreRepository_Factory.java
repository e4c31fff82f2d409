/*
 * Dagger factory that builds a MoreRepository from a MoreService provider. get() pulls a service
 * from the provider and passes it to newInstance, which constructs a new repository on every call.
 */
package mobi.ixtevan.raylibrary.features.more.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.more.api.MoreService;

public final class MoreRepository_Factory implements Factory<MoreRepository> {
  private final Provider<MoreService> serviceProvider;

  public MoreRepository_Factory(Provider<MoreService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MoreRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static MoreRepository_Factory create(Provider<MoreService> serviceProvider) {
    return new MoreRepository_Factory(serviceProvider);
  }

  /**
   * Builds the repository directly without any provider, for callers that already hold a service.
   */
  public static MoreRepository newInstance(MoreService service) {
    return new MoreRepository(service);
  }
}

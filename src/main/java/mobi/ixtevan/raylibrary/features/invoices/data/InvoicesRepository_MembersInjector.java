/*
 * Sets the service field of an already built InvoicesRepository from a provider, so the factory
 * and other injection sites can fill it after construction.
 */
package mobi.ixtevan.raylibrary.features.invoices.data;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.coworking.api.CoworkingService;

/**
 * A {@link MembersInjector} for {@link InvoicesRepository}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InvoicesRepository_MembersInjector implements MembersInjector<InvoicesRepository> {
  private final Provider<CoworkingService> serviceProvider;

  public InvoicesRepository_MembersInjector(Provider<CoworkingService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<InvoicesRepository> create(
      Provider<CoworkingService> serviceProvider) {
    return new InvoicesRepository_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(InvoicesRepository instance) {
    injectService(instance, serviceProvider.get());
  }

  // Writes the field directly, so service must be visible to this package. A null argument is
  // stored as it is.
  public static void injectService(InvoicesRepository instance, CoworkingService service) {
    instance.service = service;
  }
}

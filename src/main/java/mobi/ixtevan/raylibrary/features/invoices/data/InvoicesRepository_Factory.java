/*
 * Dagger factory that builds a new InvoicesRepository on each get(). The context and data source
 * go through the constructor, and the coworking service is then set as a field through the members
 * injector. Because the service arrives after construction, the repository's constructor cannot
 * use it.
 */
package mobi.ixtevan.raylibrary.features.invoices.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.coworking.api.CoworkingService;

/**
 * A {@link Factory} for {@link InvoicesRepository}.
 */
public final class InvoicesRepository_Factory implements Factory<InvoicesRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<InvoicesDataSource> invoicesDataSourceProvider;

  private final Provider<CoworkingService> serviceProvider;

  public InvoicesRepository_Factory(Provider<Context> contextProvider,
      Provider<InvoicesDataSource> invoicesDataSourceProvider,
      Provider<CoworkingService> serviceProvider) {
    this.contextProvider = contextProvider;
    this.invoicesDataSourceProvider = invoicesDataSourceProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public InvoicesRepository get() {
    // Each provider is asked once per call. Whether it returns a shared or a fresh object depends
    // on its binding.
    InvoicesRepository instance = newInstance(contextProvider.get(), invoicesDataSourceProvider.get());
    InvoicesRepository_MembersInjector.injectService(instance, serviceProvider.get());
    return instance;
  }

  public static InvoicesRepository_Factory create(Provider<Context> contextProvider,
      Provider<InvoicesDataSource> invoicesDataSourceProvider,
      Provider<CoworkingService> serviceProvider) {
    return new InvoicesRepository_Factory(contextProvider, invoicesDataSourceProvider, serviceProvider);
  }

  /**
   * Uses the constructor only, so the returned instance's service field is still unset.
   */
  public static InvoicesRepository newInstance(Context context,
      InvoicesDataSource invoicesDataSource) {
    return new InvoicesRepository(context, invoicesDataSource);
  }
}

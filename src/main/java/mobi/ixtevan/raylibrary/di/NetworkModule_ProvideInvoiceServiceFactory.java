/*
 * Produces an InvoiceService from Retrofit via NetworkModule. get() resolves Retrofit from its
 * provider and the static provideInvoiceService calls the module and refuses a null result.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.invoices.api.InvoiceService;

import retrofit2.Retrofit;

/**
 * Dagger factory for NetworkModule.provideInvoiceService(); each get() asks the module again and keeps nothing.
 */
public final class NetworkModule_ProvideInvoiceServiceFactory implements Factory<InvoiceService> {
  private final NetworkModule module;

  /**
   * Kept as a provider, so construction does not create or fetch Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideInvoiceServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InvoiceService get() {
    return provideInvoiceService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideInvoiceServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideInvoiceServiceFactory(module, retrofitProvider);
  }

  public static InvoiceService provideInvoiceService(NetworkModule instance, Retrofit retrofit) {
    // A null service returned by the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideInvoiceService(retrofit));
  }
}

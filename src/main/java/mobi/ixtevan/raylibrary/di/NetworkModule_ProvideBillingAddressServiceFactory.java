/*
 * Turns a Retrofit instance into a BillingAddressService through NetworkModule. get() pulls
 * Retrofit from its provider and hands it to the static provideBillingAddressService, which calls
 * the module and rejects a null result.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.billing_address.api.BillingAddressService;

import retrofit2.Retrofit;

/**
 * Dagger factory for NetworkModule.provideBillingAddressService(); each get() asks the module again and keeps nothing.
 */
public final class NetworkModule_ProvideBillingAddressServiceFactory implements Factory<BillingAddressService> {
  private final NetworkModule module;

  /**
   * Queried only when get() runs, so creating this factory does not build a Retrofit instance.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideBillingAddressServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BillingAddressService get() {
    return provideBillingAddressService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideBillingAddressServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBillingAddressServiceFactory(module, retrofitProvider);
  }

  public static BillingAddressService provideBillingAddressService(NetworkModule instance, Retrofit retrofit) {
    // Raises a NullPointerException here, not at the injection site, when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBillingAddressService(retrofit));
  }
}

/*
 * Produces the RedeemGiftsService binding. Each get() pulls a Retrofit from retrofitProvider and
 * passes it, with the stored module, to the static provideRedeemGiftsService, which calls
 * NetworkModule.provideRedeemGiftsService. Callers that already hold a module and a Retrofit can
 * use the static method directly, without a factory instance.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.redeemgifts.api.RedeemGiftsService;

import retrofit2.Retrofit;

/**
 * Dagger factory for NetworkModule.provideRedeemGiftsService(); each get() asks the module again and keeps nothing.
 */
public final class NetworkModule_ProvideRedeemGiftsServiceFactory implements Factory<RedeemGiftsService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRedeemGiftsServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RedeemGiftsService get() {
    return provideRedeemGiftsService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideRedeemGiftsServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRedeemGiftsServiceFactory(module, retrofitProvider);
  }

  public static RedeemGiftsService provideRedeemGiftsService(NetworkModule instance, Retrofit retrofit) {
    // A null from the module's method makes checkNotNullFromProvides throw instead of passing null
    // on to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideRedeemGiftsService(retrofit));
  }
}

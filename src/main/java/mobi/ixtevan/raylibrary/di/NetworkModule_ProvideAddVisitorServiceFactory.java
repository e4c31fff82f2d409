/*
 * Supplies an AddVisitorService to Dagger's object graph by handing a Retrofit instance to
 * NetworkModule. get() pulls Retrofit from its provider on each call and delegates to the static
 * provide method, which the graph can call directly when it already holds both arguments. No
 * instance is kept between calls.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.visitor_management.add_new_visitor.AddVisitorService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAddVisitorServiceFactory implements Factory<AddVisitorService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAddVisitorServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AddVisitorService get() {
    return provideAddVisitorService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideAddVisitorServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAddVisitorServiceFactory(module, retrofitProvider);
  }

  public static AddVisitorService provideAddVisitorService(NetworkModule instance,
      Retrofit retrofit) {
    // Rejects a null service from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAddVisitorService(retrofit));
  }
}

/*
 * Supplies a ListService for the graph. get takes a Retrofit from the provider and passes it to
 * NetworkModule.provideListService, calling both again each time.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.ListService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideListServiceFactory implements Factory<ListService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideListServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ListService get() {
    // Resolving Retrofit on each call keeps construction of this factory free of that dependency.
    return provideListService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideListServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideListServiceFactory(module, retrofitProvider);
  }

  public static ListService provideListService(NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides makes a null return from provideListService fail immediately.
    return Preconditions.checkNotNullFromProvides(instance.provideListService(retrofit));
  }
}

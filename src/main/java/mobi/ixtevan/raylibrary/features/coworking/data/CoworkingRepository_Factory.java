/*
 * Dagger factory for CoworkingRepository: it holds providers for a Context and a
 * CoworkingDataSource and passes their values to the constructor. The service field is not set
 * here; CoworkingRepository_MembersInjector sets it.
 */
package mobi.ixtevan.raylibrary.features.coworking.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoworkingRepository_Factory implements Factory<CoworkingRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CoworkingDataSource> coworkingDataSourceProvider;

  public CoworkingRepository_Factory(Provider<Context> contextProvider,
      Provider<CoworkingDataSource> coworkingDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.coworkingDataSourceProvider = coworkingDataSourceProvider;
  }

  @Override
  public CoworkingRepository get() {
    // Each call reads both providers and builds a new repository; any sharing of one instance has
    // to come from the provider or the component.
    return newInstance(contextProvider.get(), coworkingDataSourceProvider.get());
  }

  public static CoworkingRepository_Factory create(Provider<Context> contextProvider,
      Provider<CoworkingDataSource> coworkingDataSourceProvider) {
    return new CoworkingRepository_Factory(contextProvider, coworkingDataSourceProvider);
  }

  public static CoworkingRepository newInstance(final Context context,
      final CoworkingDataSource coworkingDataSource) {
    return new CoworkingRepository(context, coworkingDataSource);
  }
}

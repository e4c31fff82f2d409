/*
 * Builds CompaniesRepository objects for Dagger from three providers: a Context, a
 * CompaniesDataSource and a Gson instance.
 */
package mobi.ixtevan.raylibrary.features.companies.data;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CompaniesRepository_Factory implements Factory<CompaniesRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CompaniesDataSource> dataSourceProvider;

  private final Provider<Gson> gsonProvider;

  public CompaniesRepository_Factory(Provider<Context> contextProvider,
      Provider<CompaniesDataSource> dataSourceProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.gsonProvider = gsonProvider;
  }

  // Resolves the context, the data source and Gson in that order and passes them to the
  // constructor in the same order. Each call constructs a new repository.
  @Override
  public CompaniesRepository get() {
    return newInstance(contextProvider.get(), dataSourceProvider.get(), gsonProvider.get());
  }

  public static CompaniesRepository_Factory create(Provider<Context> contextProvider,
      Provider<CompaniesDataSource> dataSourceProvider, Provider<Gson> gsonProvider) {
    return new CompaniesRepository_Factory(contextProvider, dataSourceProvider, gsonProvider);
  }

  // Static so a component can construct the repository from values it has already resolved. The
  // argument order must match the repository constructor, with the context first and Gson last.
  public static CompaniesRepository newInstance(Context context, CompaniesDataSource dataSource,
      Gson gson) {
    return new CompaniesRepository(context, dataSource, gson);
  }
}

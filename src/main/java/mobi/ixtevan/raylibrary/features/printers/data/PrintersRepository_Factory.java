/*
 * Builds PrintersRepository objects for Dagger from a Context and a PrintersDataSource. On each
 * get() the context provider is resolved first, then the data source provider, and both are passed
 * to newInstance(). The data source provider can be a PrintersDataSource_Factory from this
 * package, which in turn builds the source from a PrintersService.
 */
package mobi.ixtevan.raylibrary.features.printers.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PrintersRepository_Factory implements Factory<PrintersRepository> {
  /**
   * Kept as a provider alongside the data source provider; neither is resolved until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PrintersDataSource> printersDataSourceProvider;

  public PrintersRepository_Factory(Provider<Context> contextProvider,
      Provider<PrintersDataSource> printersDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.printersDataSourceProvider = printersDataSourceProvider;
  }

  @Override
  public PrintersRepository get() {
    // Argument order matches the repository constructor, with context first and data source
    // second; swapping providers in create() would not compile, since their types differ.
    return newInstance(contextProvider.get(), printersDataSourceProvider.get());
  }

  public static PrintersRepository_Factory create(Provider<Context> contextProvider,
      Provider<PrintersDataSource> printersDataSourceProvider) {
    return new PrintersRepository_Factory(contextProvider, printersDataSourceProvider);
  }

  public static PrintersRepository newInstance(Context context,
      PrintersDataSource printersDataSource) {
    return new PrintersRepository(context, printersDataSource);
  }
}

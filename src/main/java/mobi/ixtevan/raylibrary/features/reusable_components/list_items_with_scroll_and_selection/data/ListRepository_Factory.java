/*
 * Supplies ListRepository objects to Dagger by combining an Android Context with a ListDataSource.
 * get() queries both stored providers and hands their results to newInstance, which always
 * constructs a new repository.
 */
package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ListRepository_Factory implements Factory<ListRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ListDataSource> dataSourceProvider;

  public ListRepository_Factory(Provider<Context> contextProvider,
      Provider<ListDataSource> dataSourceProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ListRepository get() {
    // Context is requested before the data source, matching the constructor's argument order. Both
    // providers are consulted on every call, so any reuse of a Context or data source depends on
    // those providers alone.
    return newInstance(contextProvider.get(), dataSourceProvider.get());
  }

  public static ListRepository_Factory create(Provider<Context> contextProvider,
      Provider<ListDataSource> dataSourceProvider) {
    return new ListRepository_Factory(contextProvider, dataSourceProvider);
  }

  /**
   * Being static, this lets callers build a repository from ready-made objects without creating a
   * factory or providers.
   */
  public static ListRepository newInstance(Context context, ListDataSource dataSource) {
    return new ListRepository(context, dataSource);
  }
}

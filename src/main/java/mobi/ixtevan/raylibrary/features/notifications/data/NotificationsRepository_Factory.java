/*
 * Builds NotificationsRepository instances for Dagger from a Context and a
 * NotificationsDataSource. Each comes from its own provider inside get() and is passed to
 * newInstance in the constructor's parameter order.
 */
package mobi.ixtevan.raylibrary.features.notifications.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationsRepository_Factory implements Factory<NotificationsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationsDataSource> dataSourceProvider;

  public NotificationsRepository_Factory(Provider<Context> contextProvider,
      Provider<NotificationsDataSource> dataSourceProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public NotificationsRepository get() {
    // Both providers are asked again on every call, so each get() builds a new repository. The
    // context is read first, then the data source.
    return newInstance(contextProvider.get(), dataSourceProvider.get());
  }

  public static NotificationsRepository_Factory create(Provider<Context> contextProvider,
      Provider<NotificationsDataSource> dataSourceProvider) {
    return new NotificationsRepository_Factory(contextProvider, dataSourceProvider);
  }

  public static NotificationsRepository newInstance(Context context,
      NotificationsDataSource dataSource) {
    return new NotificationsRepository(context, dataSource);
  }
}

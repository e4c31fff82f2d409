/*
 * Supplies a NotificationsDao to Dagger's object graph by asking DatabaseModule to build one from
 * an AppDatabase. get() fetches the database from its provider on each call and passes it to the
 * static provide method, which the graph can also call directly when it already holds both
 * arguments. Nothing is cached here.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.database.AppDatabase;
import mobi.ixtevan.raylibrary.features.notifications.database.dao.NotificationsDao;

public final class DatabaseModule_ProvideNotificationsDaoFactory implements Factory<NotificationsDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideNotificationsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NotificationsDao get() {
    return provideNotificationsDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideNotificationsDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideNotificationsDaoFactory(module, appDatabaseProvider);
  }

  public static NotificationsDao provideNotificationsDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // A null from the module method is rejected here with a NullPointerException rather than
    // handed on to whoever injected the DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsDao(appDatabase));
  }
}

/*
 * Obtains a RecentsDao from DatabaseModule given an AppDatabase, the type
 * DatabaseModule_ProvideDbFactory produces. The database is fetched in get() and passed to the
 * static provideRecentsDao, which performs the module call and the null check.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.database.AppDatabase;
import mobi.ixtevan.raylibrary.features.recents.database.dao.RecentsDao;

/**
 * Dagger factory for DatabaseModule.provideRecentsDao(); each get() asks the module again and keeps nothing.
 */
public final class DatabaseModule_ProvideRecentsDaoFactory implements Factory<RecentsDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideRecentsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RecentsDao get() {
    // appDatabaseProvider is asked again on every call, so this factory holds no database of its
    // own between calls.
    return provideRecentsDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideRecentsDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideRecentsDaoFactory(module, appDatabaseProvider);
  }

  public static RecentsDao provideRecentsDao(DatabaseModule instance, AppDatabase appDatabase) {
    // A null DAO from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRecentsDao(appDatabase));
  }
}

/*
 * Obtains a LeaseDao from DatabaseModule given an AppDatabase, the type
 * DatabaseModule_ProvideDbFactory produces. get() fetches the database from its provider and hands
 * it to the static provideLeaseDao, which calls the module and checks for null.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.database.AppDatabase;
import mobi.ixtevan.raylibrary.features.leasemanagement.database.dao.LeaseDao;

/**
 * Dagger factory for DatabaseModule.provideLeaseDao(); each get() asks the module again and keeps nothing.
 */
public final class DatabaseModule_ProvideLeaseDaoFactory implements Factory<LeaseDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideLeaseDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LeaseDao get() {
    // Each call queries appDatabaseProvider again, so whatever that provider returns decides which
    // database the DAO is built on.
    return provideLeaseDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideLeaseDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideLeaseDaoFactory(module, appDatabaseProvider);
  }

  public static LeaseDao provideLeaseDao(DatabaseModule instance, AppDatabase appDatabase) {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideLeaseDao(appDatabase));
  }
}

/*
 * Supplies a VisitManagementDao to Dagger's object graph by asking DatabaseModule to build one
 * from an AppDatabase. get() fetches the database from its provider on each call and forwards it
 * to the static provide method, which the graph can also call directly when it already has the
 * module and database in hand. Nothing is cached here.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.database.AppDatabase;
import mobi.ixtevan.raylibrary.features.visitor_management.database.dao.VisitManagementDao;

public final class DatabaseModule_ProvideVisitManagementDaoFactory implements Factory<VisitManagementDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideVisitManagementDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public VisitManagementDao get() {
    return provideVisitManagementDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideVisitManagementDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideVisitManagementDaoFactory(module, appDatabaseProvider);
  }

  public static VisitManagementDao provideVisitManagementDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // A null returned by the module method fails here with a NullPointerException instead of
    // reaching injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideVisitManagementDao(appDatabase));
  }
}

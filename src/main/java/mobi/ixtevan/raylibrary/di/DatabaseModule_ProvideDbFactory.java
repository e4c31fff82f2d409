/*
 * Supplies the AppDatabase by passing the Application from its provider to DatabaseModule. The
 * lease and recents DAO factories in this package take an AppDatabase as their only input.
 */
package mobi.ixtevan.raylibrary.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.database.AppDatabase;

/**
 * Dagger factory for DatabaseModule.provideDb(); each get() asks the module again and keeps nothing.
 */
public final class DatabaseModule_ProvideDbFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  /**
   * Typed as Application despite its name, so only an Application, not an arbitrary Context, can
   * reach provideDb.
   */
  private final Provider<Application> contextProvider;

  public DatabaseModule_ProvideDbFactory(DatabaseModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideDb(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideDbFactory create(DatabaseModule module,
      Provider<Application> contextProvider) {
    return new DatabaseModule_ProvideDbFactory(module, contextProvider);
  }

  public static AppDatabase provideDb(DatabaseModule instance, Application context) {
    // A null database from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDb(context));
  }
}

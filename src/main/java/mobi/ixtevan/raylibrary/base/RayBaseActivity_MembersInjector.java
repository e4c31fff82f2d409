/*
 * Keeps one Provider per injected field of RayBaseActivity; injectMembers draws a value from each
 * at injection time and assigns it through the static setters.
 */
package mobi.ixtevan.raylibrary.base;

import dagger.MembersInjector;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.database.AppDatabase;
import mobi.ixtevan.raylibrary.utils.firebase.FirebaseUtils;

/**
 * Writes RayBaseActivity's injected fields; the component calls the static setters for every
 * activity that extends RayBaseActivity.
 */
public final class RayBaseActivity_MembersInjector implements MembersInjector<RayBaseActivity> {
  /**
   * Holds providers rather than values, so get() runs on every injectMembers call; whether it
   * returns a shared instance depends on the binding's scope.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<FirebaseUtils> firebaseUtilsProvider;

  public RayBaseActivity_MembersInjector(Provider<AppDatabase> appDatabaseProvider,
      Provider<FirebaseUtils> firebaseUtilsProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.firebaseUtilsProvider = firebaseUtilsProvider;
  }

  public static MembersInjector<RayBaseActivity> create(Provider<AppDatabase> appDatabaseProvider,
      Provider<FirebaseUtils> firebaseUtilsProvider) {
    return new RayBaseActivity_MembersInjector(appDatabaseProvider, firebaseUtilsProvider);
  }

  @Override
  public void injectMembers(RayBaseActivity instance) {
    // The database is set before the Firebase utilities; each assignment overwrites whatever the
    // field held.
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectFirebaseUtils(instance, firebaseUtilsProvider.get());
  }

  /**
   * The fields are package-private in RayBaseActivity, so the setters live in its package.
   */
  public static void injectAppDatabase(RayBaseActivity instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }

  /**
   * A plain assignment with no null check; a null argument clears the field.
   */
  public static void injectFirebaseUtils(RayBaseActivity instance, FirebaseUtils firebaseUtils) {
    instance.firebaseUtils = firebaseUtils;
  }
}

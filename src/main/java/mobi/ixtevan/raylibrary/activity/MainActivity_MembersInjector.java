/*
 * Fills a MainActivity's injected fields from three providers. injectMembers first sets the
 * inherited FirebaseUtils and AppDatabase fields through RayBaseActivity_MembersInjector. It then
 * sets MainActivity's own firebaseUtils from a second FirebaseUtils provider, calling get() on
 * each provider for every injection.
 */
package mobi.ixtevan.raylibrary.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.base.RayBaseActivity_MembersInjector;
import mobi.ixtevan.raylibrary.database.AppDatabase;
import mobi.ixtevan.raylibrary.utils.firebase.FirebaseUtils;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<FirebaseUtils> firebaseUtilsProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * This separate provider feeds MainActivity's own firebaseUtils field; the first FirebaseUtils
   * provider feeds the inherited field.
   */
  private final Provider<FirebaseUtils> firebaseUtilsProvider2;

  public MainActivity_MembersInjector(Provider<FirebaseUtils> firebaseUtilsProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<FirebaseUtils> firebaseUtilsProvider2) {
    this.firebaseUtilsProvider = firebaseUtilsProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.firebaseUtilsProvider2 = firebaseUtilsProvider2;
  }

  /**
   * A static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<MainActivity> create(
      Provider<FirebaseUtils> firebaseUtilsProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<FirebaseUtils> firebaseUtilsProvider2) {
    return new MainActivity_MembersInjector(firebaseUtilsProvider, appDatabaseProvider, firebaseUtilsProvider2);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    RayBaseActivity_MembersInjector.injectFirebaseUtils(instance, firebaseUtilsProvider.get());
    RayBaseActivity_MembersInjector.injectAppDatabase(instance, appDatabaseProvider.get());
    injectFirebaseUtils(instance, firebaseUtilsProvider2.get());
  }

  /**
   * Writes the field directly, so firebaseUtils must not be private for this package to reach it.
   */
  public static void injectFirebaseUtils(MainActivity instance, FirebaseUtils firebaseUtils) {
    instance.firebaseUtils = firebaseUtils;
  }
}

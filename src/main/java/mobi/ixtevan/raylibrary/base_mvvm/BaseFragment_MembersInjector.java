/*
 * Injects a FirebaseUtils and an AppDatabase into any BaseFragment, whatever its ViewModel type.
 * injectMembers pulls one value from each stored provider, FirebaseUtils first and then
 * AppDatabase. It writes them through the static setters, which assign the fragment's fields
 * directly. VM only carries the fragment's type through and plays no part in the injection itself.
 */
package mobi.ixtevan.raylibrary.base_mvvm;

import androidx.lifecycle.ViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.database.AppDatabase;
import mobi.ixtevan.raylibrary.utils.firebase.FirebaseUtils;

public final class BaseFragment_MembersInjector<VM extends ViewModel> implements MembersInjector<BaseFragment<VM>> {
  private final Provider<FirebaseUtils> firebaseUtilsProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public BaseFragment_MembersInjector(Provider<FirebaseUtils> firebaseUtilsProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.firebaseUtilsProvider = firebaseUtilsProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  public static <VM extends ViewModel> MembersInjector<BaseFragment<VM>> create(
      Provider<FirebaseUtils> firebaseUtilsProvider, Provider<AppDatabase> appDatabaseProvider) {
    return new BaseFragment_MembersInjector<VM>(firebaseUtilsProvider, appDatabaseProvider);
  }

  @Override
  public void injectMembers(BaseFragment<VM> instance) {
    // The fields are filled in this order. If firebaseUtilsProvider.get() throws, appDatabase is
    // never assigned.
    injectFirebaseUtils(instance, firebaseUtilsProvider.get());
    injectAppDatabase(instance, appDatabaseProvider.get());
  }

  /**
   * Static and public, so a single field can be set without holding a MembersInjector instance.
   */
  public static <VM extends ViewModel> void injectFirebaseUtils(BaseFragment<VM> instance,
      FirebaseUtils firebaseUtils) {
    instance.firebaseUtils = firebaseUtils;
  }

  /**
   * Writes the field directly, so appDatabase must not be private in BaseFragment.
   */
  public static <VM extends ViewModel> void injectAppDatabase(BaseFragment<VM> instance,
      AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }
}

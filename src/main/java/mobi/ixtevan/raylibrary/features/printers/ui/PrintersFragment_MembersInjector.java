/*
 * Fills the injected members of a PrintersFragment. injectMembers() sets firebaseUtils and
 * appDatabase through the static helpers of BaseFragment_MembersInjector, then calls the
 * fragment's toolbarConfig() method. Both field values are fetched from their providers on every
 * call, so injecting the same fragment twice assigns fresh provider results.
 */
package mobi.ixtevan.raylibrary.features.printers.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment_MembersInjector;
import mobi.ixtevan.raylibrary.database.AppDatabase;
import mobi.ixtevan.raylibrary.utils.firebase.FirebaseUtils;

public final class PrintersFragment_MembersInjector implements MembersInjector<PrintersFragment> {
  /**
   * Supplies the FirebaseUtils value that injectMembers() assigns through the base fragment's
   * injector.
   */
  private final Provider<FirebaseUtils> firebaseUtilsProvider;

  /**
   * Supplies the AppDatabase value that injectMembers() assigns after FirebaseUtils.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public PrintersFragment_MembersInjector(Provider<FirebaseUtils> firebaseUtilsProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.firebaseUtilsProvider = firebaseUtilsProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  public static MembersInjector<PrintersFragment> create(
      Provider<FirebaseUtils> firebaseUtilsProvider, Provider<AppDatabase> appDatabaseProvider) {
    return new PrintersFragment_MembersInjector(firebaseUtilsProvider, appDatabaseProvider);
  }

  @Override
  public void injectMembers(PrintersFragment instance) {
    // The fields are set before the method call below, so toolbarConfig() runs with firebaseUtils
    // and appDatabase already assigned.
    BaseFragment_MembersInjector.injectFirebaseUtils(instance, firebaseUtilsProvider.get());
    BaseFragment_MembersInjector.injectAppDatabase(instance, appDatabaseProvider.get());
    injectToolbarConfig(instance);
  }

  /**
   * Public and static so that other injectors can trigger the same method injection on a
   * PrintersFragment.
   */
  public static void injectToolbarConfig(PrintersFragment instance) {
    instance.toolbarConfig();
  }
}

/*
 * Dagger members injector that fills MainActivity's firebaseUtils field. injectMembers asks the
 * provider for an instance on every call and hands it to the static injectFirebaseUtils. That
 * method writes the field directly and can also be called on its own with an instance that already
 * exists.
 */
package mobi.ixtevan.raylibrary;

import dagger.MembersInjector;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.activity.MainActivity;

import mobi.ixtevan.raylibrary.utils.firebase.FirebaseUtils;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<FirebaseUtils> firebaseUtilsProvider;

  public MainActivity_MembersInjector(Provider<FirebaseUtils> firebaseUtilsProvider) {
    this.firebaseUtilsProvider = firebaseUtilsProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<FirebaseUtils> firebaseUtilsProvider) {
    return new MainActivity_MembersInjector(firebaseUtilsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectFirebaseUtils(instance, firebaseUtilsProvider.get());
  }

  public static void injectFirebaseUtils(MainActivity instance, FirebaseUtils firebaseUtils) {
    // The activity lives in another package, so this direct write needs the field to stay public.
    instance.firebaseUtils = firebaseUtils;
  }
}

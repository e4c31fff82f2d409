/*
 * Injects MyFirebaseMessagingService's one dependency. Each injectMembers call takes a value from
 * the provider and assigns it through the static setter. Whether that value is a new or a shared
 * FirebaseUtils depends on how the provider is bound.
 */
package mobi.ixtevan.raylibrary.utils.firebase;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Writes MyFirebaseMessagingService's injected FirebaseUtils.
 */
public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<FirebaseUtils> firebaseUtilsProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<FirebaseUtils> firebaseUtilsProvider) {
    this.firebaseUtilsProvider = firebaseUtilsProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(Provider<FirebaseUtils> firebaseUtilsProvider) {
    return new MyFirebaseMessagingService_MembersInjector(firebaseUtilsProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // The provider is queried on every injection, not once when the injector is built.
    injectFirebaseUtils(instance, firebaseUtilsProvider.get());
  }

  /**
   * The field is package-private in MyFirebaseMessagingService, so the setter lives in its
   * package.
   */
  public static void injectFirebaseUtils(MyFirebaseMessagingService instance, FirebaseUtils firebaseUtils) {
    // The value is stored as given, with no null check.
    instance.firebaseUtils = firebaseUtils;
  }
}

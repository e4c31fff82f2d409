/*
 * Produces FirebaseUtils by fetching a FirebaseService from its provider at call time and passing
 * it to AppModule. The static provideFirebaseUtils holds the module call and the null check, while
 * get() only resolves the input.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.utils.firebase.FirebaseUtils;
import mobi.ixtevan.raylibrary.utils.firebase.api.FirebaseService;

/**
 * Dagger factory for AppModule.provideFirebaseUtils(); each get() asks the module again and keeps nothing.
 */
public final class AppModule_ProvideFirebaseUtilsFactory implements Factory<FirebaseUtils> {
  private final AppModule module;

  /**
   * Only get() reads this provider and construction never calls it, so the FirebaseService is
   * resolved on each request rather than when the factory is built.
   */
  private final Provider<FirebaseService> firebaseServiceProvider;

  public AppModule_ProvideFirebaseUtilsFactory(AppModule module,
      Provider<FirebaseService> firebaseServiceProvider) {
    this.module = module;
    this.firebaseServiceProvider = firebaseServiceProvider;
  }

  @Override
  public FirebaseUtils get() {
    return provideFirebaseUtils(module, firebaseServiceProvider.get());
  }

  public static AppModule_ProvideFirebaseUtilsFactory create(AppModule module,
      Provider<FirebaseService> firebaseServiceProvider) {
    return new AppModule_ProvideFirebaseUtilsFactory(module, firebaseServiceProvider);
  }

  public static FirebaseUtils provideFirebaseUtils(AppModule instance, FirebaseService firebaseService) {
    // A null FirebaseUtils from the module fails here with a NullPointerException rather than
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseUtils(firebaseService));
  }
}

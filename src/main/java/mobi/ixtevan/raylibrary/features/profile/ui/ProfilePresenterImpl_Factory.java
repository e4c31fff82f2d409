/*
 * Dagger factory that builds a ProfilePresenterImpl from five providers: a Context, three
 * CompositeDisposable instances and a ProfileRepository. create wraps the providers in a new
 * factory. get pulls one value from each provider per call and passes them to newInstance, which
 * calls the presenter constructor directly. Three arguments share the CompositeDisposable type, so
 * their positions alone decide which disposable the presenter receives.
 */
package mobi.ixtevan.raylibrary.features.profile.ui;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.profile.model.ProfileRepository;

/**
 * A {@link Factory Dagger factory} for creating {@link ProfilePresenterImpl} instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfilePresenterImpl_Factory implements Factory<ProfilePresenterImpl> {
  private final Provider<Context> contextProvider;

  // The three CompositeDisposable providers are told apart only by position. Keep their order the
  // same in the constructor, get, create and newInstance, because a swap still compiles.
  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<CompositeDisposable> dynamicFieldsDisposableProvider;

  private final Provider<CompositeDisposable> completeRegistrationDisposableProvider;

  private final Provider<ProfileRepository> repoProvider;

  /**
   * Creates a factory backed by the given providers.
   */
  public ProfilePresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<CompositeDisposable> dynamicFieldsDisposableProvider,
      Provider<CompositeDisposable> completeRegistrationDisposableProvider,
      Provider<ProfileRepository> repoProvider) {
    this.contextProvider = contextProvider;
    this.disposableProvider = disposableProvider;
    this.dynamicFieldsDisposableProvider = dynamicFieldsDisposableProvider;
    this.completeRegistrationDisposableProvider = completeRegistrationDisposableProvider;
    this.repoProvider = repoProvider;
  }

  /**
   * Creates the presenter instance.
   */
  @Override
  public ProfilePresenterImpl get() {
    // Each call asks every provider again. Whether presenters share disposables or get fresh ones
    // depends on how those providers are bound.
    return newInstance(contextProvider.get(), disposableProvider.get(), dynamicFieldsDisposableProvider.get(), completeRegistrationDisposableProvider.get(), repoProvider.get());
  }

  /**
   * Returns a factory that will construct instances;
   */
  public static ProfilePresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<CompositeDisposable> dynamicFieldsDisposableProvider,
      Provider<CompositeDisposable> completeRegistrationDisposableProvider,
      Provider<ProfileRepository> repoProvider) {
    return new ProfilePresenterImpl_Factory(contextProvider, disposableProvider, dynamicFieldsDisposableProvider, completeRegistrationDisposableProvider, repoProvider);
  }

  // Builds a presenter from values that are already resolved, without touching any provider.
  public static ProfilePresenterImpl newInstance(Context context,
      CompositeDisposable disposable, CompositeDisposable dynamicFieldsDisposable,
      CompositeDisposable completeRegistrationDisposable, ProfileRepository repo) {
    return new ProfilePresenterImpl(context, disposable, dynamicFieldsDisposable, completeRegistrationDisposable, repo);
  }
}

/*
 * Dagger factory for OtpPresenterImpl that resolves a context, an authentication repository and
 * two CompositeDisposable instances, then calls the presenter's constructor with them.
 */
package mobi.ixtevan.raylibrary.features.authentication.ui.otp;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.authentication.model.AuthenticationRepository;

public final class OtpPresenterImpl_Factory implements Factory<OtpPresenterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationRepository> repoProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  /**
   * A second, separate provider, so the presenter receives two containers. One is passed as
   * disposable and the other as loginDisposable.
   */
  private final Provider<CompositeDisposable> loginDisposableProvider;

  public OtpPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<AuthenticationRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<CompositeDisposable> loginDisposableProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.disposableProvider = disposableProvider;
    this.loginDisposableProvider = loginDisposableProvider;
  }

  @Override
  public OtpPresenterImpl get() {
    // Each call resolves all four providers again, in constructor order. Whether the two
    // CompositeDisposables are distinct objects depends on how each provider is bound.
    return newInstance(contextProvider.get(), repoProvider.get(), disposableProvider.get(), loginDisposableProvider.get());
  }

  public static OtpPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<AuthenticationRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<CompositeDisposable> loginDisposableProvider) {
    return new OtpPresenterImpl_Factory(contextProvider, repoProvider, disposableProvider, loginDisposableProvider);
  }

  /**
   * The argument order must match the constructor exactly. Swapping the two disposables compiles
   * without error, because both have the same type, but each container would then reach the wrong
   * parameter.
   */
  public static OtpPresenterImpl newInstance(Context context, AuthenticationRepository repo,
      CompositeDisposable disposable, CompositeDisposable loginDisposable) {
    return new OtpPresenterImpl(context, repo, disposable, loginDisposable);
  }
}

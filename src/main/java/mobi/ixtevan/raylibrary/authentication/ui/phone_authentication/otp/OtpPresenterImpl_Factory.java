/*
 * Builds OtpPresenterImpl instances for Dagger from four providers: a Context, an
 * AuthenticationRepository and two CompositeDisposable sources. create wires the providers in. get
 * resolves each provider in constructor order and forwards the values to newInstance, which calls
 * the constructor. Nothing is cached, so every get call yields a new presenter.
 */
package mobi.ixtevan.raylibrary.authentication.ui.phone_authentication.otp;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

import mobi.ixtevan.raylibrary.authentication.data.AuthenticationRepository;

public final class OtpPresenterImpl_Factory implements Factory<OtpPresenterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationRepository> repoProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  /**
   * Has the same type as disposableProvider, so only argument position tells the two containers
   * apart.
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
    // Providers are queried in constructor-parameter order. Swapping the two CompositeDisposable
    // providers here would still compile, but it would silently exchange the presenter's general
    // and login containers.
    return newInstance(contextProvider.get(), repoProvider.get(), disposableProvider.get(), loginDisposableProvider.get());
  }

  public static OtpPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<AuthenticationRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<CompositeDisposable> loginDisposableProvider) {
    return new OtpPresenterImpl_Factory(contextProvider, repoProvider, disposableProvider, loginDisposableProvider);
  }

  /**
   * Lets callers that already hold all four values build a presenter without any providers.
   */
  public static OtpPresenterImpl newInstance(Context context, AuthenticationRepository repo,
      CompositeDisposable disposable, CompositeDisposable loginDisposable) {
    return new OtpPresenterImpl(context, repo, disposable, loginDisposable);
  }
}

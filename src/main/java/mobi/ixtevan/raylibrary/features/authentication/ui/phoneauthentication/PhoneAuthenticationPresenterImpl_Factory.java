/*
 * Dagger factory for PhoneAuthenticationPresenterImpl that resolves a context, an authentication
 * repository and one CompositeDisposable, then builds the presenter from them.
 */
package mobi.ixtevan.raylibrary.features.authentication.ui.phoneauthentication;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.authentication.model.AuthenticationRepository;

public final class PhoneAuthenticationPresenterImpl_Factory implements Factory<PhoneAuthenticationPresenterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationRepository> repoProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public PhoneAuthenticationPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<AuthenticationRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public PhoneAuthenticationPresenterImpl get() {
    // Each call resolves all three providers and returns a new presenter. Any reuse of the
    // presenter depends on the binding around this factory.
    return newInstance(contextProvider.get(), repoProvider.get(), disposableProvider.get());
  }

  public static PhoneAuthenticationPresenterImpl_Factory create(
      Provider<Context> contextProvider, Provider<AuthenticationRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new PhoneAuthenticationPresenterImpl_Factory(contextProvider, repoProvider, disposableProvider);
  }

  /**
   * The arguments pass straight to the constructor in its parameter order, so callers holding
   * ready-made dependencies can skip the providers.
   */
  public static PhoneAuthenticationPresenterImpl newInstance(Context context,
      AuthenticationRepository repo, CompositeDisposable disposable) {
    return new PhoneAuthenticationPresenterImpl(context, repo, disposable);
  }
}

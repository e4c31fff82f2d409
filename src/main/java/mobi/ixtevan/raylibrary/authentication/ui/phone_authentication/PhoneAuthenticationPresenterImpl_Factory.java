/*
 * Dagger factory for PhoneAuthenticationPresenterImpl, which takes a Context, an
 * AuthenticationRepository and a CompositeDisposable. get() resolves all three providers on every
 * call and hands them to newInstance, which calls the constructor directly. Each presenter
 * therefore gets whatever disposable container its provider returns at that moment. A container is
 * shared between presenters only if that binding is scoped.
 */
package mobi.ixtevan.raylibrary.authentication.ui.phone_authentication;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

import mobi.ixtevan.raylibrary.authentication.data.AuthenticationRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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
    // The arguments are resolved left to right in constructor order: context, then repository,
    // then disposable.
    return newInstance(contextProvider.get(), repoProvider.get(), disposableProvider.get());
  }

  public static PhoneAuthenticationPresenterImpl_Factory create(
      Provider<Context> contextProvider, Provider<AuthenticationRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new PhoneAuthenticationPresenterImpl_Factory(contextProvider, repoProvider, disposableProvider);
  }

  public static PhoneAuthenticationPresenterImpl newInstance(Context context,
      AuthenticationRepository repo, CompositeDisposable disposable) {
    // The static form skips the providers entirely, so callers that already hold the three objects
    // can build a presenter without a factory.
    return new PhoneAuthenticationPresenterImpl(context, repo, disposable);
  }
}

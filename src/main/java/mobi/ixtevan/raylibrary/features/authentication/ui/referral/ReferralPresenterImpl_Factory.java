/*
 * Builds ReferralPresenterImpl for Dagger from a provider of AuthenticationRepository and a
 * provider of CompositeDisposable. get() pulls one value from each provider per call and passes
 * them to newInstance, which runs the constructor, so each call returns a new presenter. Whether
 * the repository and disposable are shared between presenters depends on how their providers are
 * bound. create only wraps the two providers.
 */
package mobi.ixtevan.raylibrary.features.authentication.ui.referral;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.authentication.model.AuthenticationRepository;

public final class ReferralPresenterImpl_Factory implements Factory<ReferralPresenterImpl> {
  private final Provider<AuthenticationRepository> repoProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public ReferralPresenterImpl_Factory(Provider<AuthenticationRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.repoProvider = repoProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public ReferralPresenterImpl get() {
    return newInstance(repoProvider.get(), disposableProvider.get());
  }

  public static ReferralPresenterImpl_Factory create(
      Provider<AuthenticationRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new ReferralPresenterImpl_Factory(repoProvider, disposableProvider);
  }

  public static ReferralPresenterImpl newInstance(AuthenticationRepository repo,
      CompositeDisposable disposable) {
    return new ReferralPresenterImpl(repo, disposable);
  }
}

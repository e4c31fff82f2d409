/*
 * Supplies ReferralPresenterImpl instances from an AuthenticationRepository provider and a
 * CompositeDisposable provider. get resolves both providers and forwards the values to
 * newInstance, which calls the two-argument constructor. Each call gives a new presenter.
 */
package mobi.ixtevan.raylibrary.authentication.ui.referral;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

import mobi.ixtevan.raylibrary.authentication.data.AuthenticationRepository;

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
    // The order must match ReferralPresenterImpl's constructor: repository first, then the
    // disposable container.
    return newInstance(repoProvider.get(), disposableProvider.get());
  }

  public static ReferralPresenterImpl_Factory create(Provider<AuthenticationRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new ReferralPresenterImpl_Factory(repoProvider, disposableProvider);
  }

  /**
   * Builds a presenter directly when the repository and container are already at hand, with no
   * providers involved.
   */
  public static ReferralPresenterImpl newInstance(AuthenticationRepository repo,
      CompositeDisposable disposable) {
    return new ReferralPresenterImpl(repo, disposable);
  }
}

/*
 * Dagger factory for MorePresenterImpl that holds three providers: context, repository and
 * composite disposable. get() asks each provider for a value on every call and passes them to
 * newInstance, which constructs a new presenter. create() only wraps the providers, and nothing is
 * fetched until get() runs.
 */
package mobi.ixtevan.raylibrary.features.more.ui.more;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.more.model.MoreRepository;

public final class MorePresenterImpl_Factory implements Factory<MorePresenterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<MoreRepository> repoProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public MorePresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<MoreRepository> repoProvider, Provider<CompositeDisposable> disposableProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public MorePresenterImpl get() {
    // The arguments follow the constructor's order of context, repository, disposable, so
    // reordering the constructor's parameters requires changing this call and newInstance.
    return newInstance(contextProvider.get(), repoProvider.get(), disposableProvider.get());
  }

  public static MorePresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<MoreRepository> repoProvider, Provider<CompositeDisposable> disposableProvider) {
    return new MorePresenterImpl_Factory(contextProvider, repoProvider, disposableProvider);
  }

  public static MorePresenterImpl newInstance(Context context, MoreRepository repo,
      CompositeDisposable disposable) {
    return new MorePresenterImpl(context, repo, disposable);
  }
}

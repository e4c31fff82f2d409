/*
 * Dagger members injector for ConnectPendingFragment. It keeps a provider of
 * ConnectPendingPresenterImpl, and injectMembers stores whatever that provider returns in the
 * fragment's presenter field. The static injectPresenter does the same assignment for any caller
 * that already holds a presenter.
 */
package mobi.ixtevan.raylibrary.features.connect.ui.connect.pending;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ConnectPendingFragment's injected fields from their providers; the fields must be visible in this package.
 */
public final class ConnectPendingFragment_MembersInjector implements MembersInjector<ConnectPendingFragment> {
  /**
   * Read on each injectMembers call, not at construction, so the presenter is created only when
   * injection happens.
   */
  private final Provider<ConnectPendingPresenterImpl> presenterProvider;

  public ConnectPendingFragment_MembersInjector(Provider<ConnectPendingPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConnectPendingFragment> create(Provider<ConnectPendingPresenterImpl> presenterProvider) {
    return new ConnectPendingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConnectPendingFragment instance) {
    // Whether this returns a new presenter or a shared one depends on the presenter's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ConnectPendingFragment instance, ConnectPendingPresenterImpl presenter) {
    // This is a plain field assignment, so presenter must be visible to this package in
    // ConnectPendingFragment.
    instance.presenter = presenter;
  }
}

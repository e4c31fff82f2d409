/*
 * Dagger members injector for ConnectFragment. It holds a provider of ConnectPresenterImpl, and
 * injectMembers assigns whatever that provider returns to the fragment's presenter field.
 * Hilt_ConnectFragment's injected flag limits this to one run per fragment.
 */
package mobi.ixtevan.raylibrary.features.connect.ui.connect;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ConnectFragment's injected fields from their providers; the fields must be visible in this package.
 */
public final class ConnectFragment_MembersInjector implements MembersInjector<ConnectFragment> {
  private final Provider<ConnectPresenterImpl> presenterProvider;

  public ConnectFragment_MembersInjector(Provider<ConnectPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConnectFragment> create(Provider<ConnectPresenterImpl> presenterProvider) {
    return new ConnectFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConnectFragment instance) {
    // Whether get yields a new presenter or a shared one depends on how the presenter is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ConnectFragment instance, ConnectPresenterImpl presenter) {
    // This is a direct field write, so presenter must be non-private in ConnectFragment.
    instance.presenter = presenter;
  }
}

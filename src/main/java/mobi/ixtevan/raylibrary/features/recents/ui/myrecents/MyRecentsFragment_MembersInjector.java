/*
 * Gives MyRecentsFragment its presenter. injectMembers asks the provider for one presenter per
 * call and stores it with injectPresenter, which tests or other callers can also use directly.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.myrecents;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MyRecentsFragment's injected fields from their providers; the fields must be visible in this package.
 */
public final class MyRecentsFragment_MembersInjector implements MembersInjector<MyRecentsFragment> {
  private final Provider<MyRecentsContract.Presenter> presenterProvider;

  public MyRecentsFragment_MembersInjector(Provider<MyRecentsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyRecentsFragment> create(Provider<MyRecentsContract.Presenter> presenterProvider) {
    return new MyRecentsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyRecentsFragment instance) {
    // The provider is queried at each injection, so its binding decides whether fragments share a
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns over any presenter already set.
   */
  public static void injectPresenter(MyRecentsFragment instance, MyRecentsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

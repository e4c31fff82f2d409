/*
 * Supplies RecentsFragment's presenter. Each injectMembers call gets a presenter from the provider
 * and stores it through injectPresenter, which can also be called directly.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recents;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets RecentsFragment's injected fields from their providers; the fields must be visible in this package.
 */
public final class RecentsFragment_MembersInjector implements MembersInjector<RecentsFragment> {
  private final Provider<RecentsContract.Presenter> presenterProvider;

  public RecentsFragment_MembersInjector(Provider<RecentsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecentsFragment> create(Provider<RecentsContract.Presenter> presenterProvider) {
    return new RecentsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecentsFragment instance) {
    // A fresh get happens on every injection; the binding behind the provider decides whether it
    // is a new instance.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Replaces whatever presenter the fragment held before.
   */
  public static void injectPresenter(RecentsFragment instance, RecentsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

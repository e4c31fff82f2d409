/*
 * Holds a Provider of RecentsSearchPresenterImpl; injectMembers takes one presenter from it per
 * call and hands it to the static injectPresenter, which writes the fragment's presenter field.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recentssearch;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets RecentsSearchFragment's injected fields from their providers; the fields must be visible in this package.
 */
public final class RecentsSearchFragment_MembersInjector implements MembersInjector<RecentsSearchFragment> {
  private final Provider<RecentsSearchPresenterImpl> presenterProvider;

  public RecentsSearchFragment_MembersInjector(Provider<RecentsSearchPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static MembersInjector<RecentsSearchFragment> create(Provider<RecentsSearchPresenterImpl> presenterProvider) {
    return new RecentsSearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecentsSearchFragment instance) {
    // Each injection calls get() again; whether that returns a shared instance depends on how the
    // binding is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RecentsSearchFragment instance, RecentsSearchPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}

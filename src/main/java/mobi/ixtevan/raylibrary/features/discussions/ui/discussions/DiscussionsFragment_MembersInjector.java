/*
 * Dagger members injector for DiscussionsFragment. It keeps a provider of the presenter, and each
 * time injectMembers runs it takes a presenter from that provider and writes it into the
 * fragment's presenter field.
 */
package mobi.ixtevan.raylibrary.features.discussions.ui.discussions;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets DiscussionsFragment's injected fields from their providers; the fields must be visible in this package.
 */
public final class DiscussionsFragment_MembersInjector implements MembersInjector<DiscussionsFragment> {
  private final Provider<DiscussionsContract.Presenter> presenterProvider;

  public DiscussionsFragment_MembersInjector(Provider<DiscussionsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiscussionsFragment> create(Provider<DiscussionsContract.Presenter> presenterProvider) {
    return new DiscussionsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DiscussionsFragment instance) {
    // Calls the provider once for each injected fragment; the provider's binding decides whether
    // that presenter is shared.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and callable without an injector instance; it sets the field as given, null or not.
   */
  public static void injectPresenter(DiscussionsFragment instance, DiscussionsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Fills FeedLikesFragment's presenter field. injectMembers takes a presenter from the provider on
 * each call and assigns it through injectPresenter, which can also be called directly with a
 * presenter.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.feedlikes;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets FeedLikesFragment's injected fields from their providers; the fields must be visible in this package.
 */
public final class FeedLikesFragment_MembersInjector implements MembersInjector<FeedLikesFragment> {
  private final Provider<FeedLikesContract.Presenter> presenterProvider;

  public FeedLikesFragment_MembersInjector(Provider<FeedLikesContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedLikesFragment> create(Provider<FeedLikesContract.Presenter> presenterProvider) {
    return new FeedLikesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedLikesFragment instance) {
    // Whether get returns a new or a shared presenter depends on the provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This overwrites any presenter the fragment already holds.
   */
  public static void injectPresenter(FeedLikesFragment instance, FeedLikesContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

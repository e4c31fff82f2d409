/*
 * Dagger members injector for DiscussionTopicsFragment. It stores a provider of the topics
 * presenter. For each fragment it injects, it fetches a presenter from the provider and assigns it
 * to the fragment's presenter field.
 */
package mobi.ixtevan.raylibrary.features.discussions.ui.discussiontopics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets DiscussionTopicsFragment's injected fields from their providers; the fields must be visible in this package.
 */
public final class DiscussionTopicsFragment_MembersInjector implements MembersInjector<DiscussionTopicsFragment> {
  private final Provider<DiscussionTopicsContract.Presenter> presenterProvider;

  public DiscussionTopicsFragment_MembersInjector(Provider<DiscussionTopicsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiscussionTopicsFragment> create(Provider<DiscussionTopicsContract.Presenter> presenterProvider) {
    return new DiscussionTopicsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DiscussionTopicsFragment instance) {
    // One get() per injection; the binding behind the provider decides whether each fragment gets
    // a new presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so it works without an injector instance; it assigns the presenter as given and checks
   * nothing.
   */
  public static void injectPresenter(DiscussionTopicsFragment instance, DiscussionTopicsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Dagger members injector for AddDiscussionFragment. It holds a provider of the presenter, and for
 * each fragment it injects it takes one presenter from that provider and assigns it to the
 * fragment's presenter field.
 */
package mobi.ixtevan.raylibrary.features.discussions.ui.adddiscussion;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AddDiscussionFragment's injected fields from their providers; the fields must be visible in this package.
 */
public final class AddDiscussionFragment_MembersInjector implements MembersInjector<AddDiscussionFragment> {
  private final Provider<AddDiscussionContract.Presenter> presenterProvider;

  public AddDiscussionFragment_MembersInjector(Provider<AddDiscussionContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddDiscussionFragment> create(Provider<AddDiscussionContract.Presenter> presenterProvider) {
    return new AddDiscussionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddDiscussionFragment instance) {
    // get() is called once per injection; whether this yields a new or a shared presenter depends
    // on how the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance; it only assigns the field and does
   * no null check.
   */
  public static void injectPresenter(AddDiscussionFragment instance, AddDiscussionContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Dagger field injection for CommentsFragment: create wraps the presenter provider, and each
 * injectMembers call takes a presenter from it and writes it into the fragment through the static
 * injectPresenter.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.comments;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets CommentsFragment's injected fields from their providers; the fields must be visible in this package.
 */
public final class CommentsFragment_MembersInjector implements MembersInjector<CommentsFragment> {
  private final Provider<CommentsContract.Presenter> presenterProvider;

  public CommentsFragment_MembersInjector(Provider<CommentsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommentsFragment> create(Provider<CommentsContract.Presenter> presenterProvider) {
    return new CommentsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommentsFragment instance) {
    // The provider is asked again on every call, so whether two fragments share a presenter
    // depends on how the binding is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CommentsFragment instance, CommentsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

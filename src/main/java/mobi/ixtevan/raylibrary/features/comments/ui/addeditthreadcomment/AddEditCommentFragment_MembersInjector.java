/*
 * Fills AddEditCommentFragment.presenter, typed as the contract's Presenter rather than a concrete
 * class, from a provider on each injectMembers call. The static injectPresenter writes the field
 * directly, so it works with any presenter the caller already has.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AddEditCommentFragment's injected fields from their providers; the fields must be visible in this package.
 */
public final class AddEditCommentFragment_MembersInjector implements MembersInjector<AddEditCommentFragment> {
  private final Provider<AddEditCommentContract.Presenter> presenterProvider;

  public AddEditCommentFragment_MembersInjector(Provider<AddEditCommentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddEditCommentFragment> create(Provider<AddEditCommentContract.Presenter> presenterProvider) {
    return new AddEditCommentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddEditCommentFragment instance) {
    // One get() per injection; the provider decides whether the instance is shared or new.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddEditCommentFragment instance, AddEditCommentContract.Presenter presenter) {
    // Plain field write.
    instance.presenter = presenter;
  }
}

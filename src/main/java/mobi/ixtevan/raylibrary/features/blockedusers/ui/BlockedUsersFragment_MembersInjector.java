/*
 * Fills BlockedUsersFragment.presenter from a provider whenever injectMembers runs. The static
 * injectPresenter lets a caller set the field with a presenter it already holds.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BlockedUsersFragment's injected fields from their providers; the fields must be visible in this package.
 */
public final class BlockedUsersFragment_MembersInjector implements MembersInjector<BlockedUsersFragment> {
  private final Provider<BlockedUsersPresenterImpl> presenterProvider;

  public BlockedUsersFragment_MembersInjector(Provider<BlockedUsersPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BlockedUsersFragment> create(Provider<BlockedUsersPresenterImpl> presenterProvider) {
    return new BlockedUsersFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BlockedUsersFragment instance) {
    // Calls get() once per injection; whether this yields a new presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BlockedUsersFragment instance, BlockedUsersPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}

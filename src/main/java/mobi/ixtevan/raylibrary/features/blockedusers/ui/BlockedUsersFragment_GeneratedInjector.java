package mobi.ixtevan.raylibrary.features.blockedusers.ui;

/**
 * Implemented by the fragment component; Hilt_BlockedUsersFragment.inject casts the component to this type to
 * reach the fragment's injection method.
 */
public interface BlockedUsersFragment_GeneratedInjector {
  /**
   * Called at most once per fragment instance, since the injected flag guards the only call.
   */
  void injectBlockedUsersFragment(BlockedUsersFragment blockedUsersFragment);
}

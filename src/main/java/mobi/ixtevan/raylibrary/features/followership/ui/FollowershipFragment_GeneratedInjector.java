package mobi.ixtevan.raylibrary.features.followership.ui;

/**
 * Implemented by the fragment component; Hilt_FollowershipFragment.inject casts the component to this type to
 * reach the fragment's injection method.
 */
public interface FollowershipFragment_GeneratedInjector {
  /**
   * Called at most once per fragment, because Hilt_FollowershipFragment guards it with its
   * injected flag.
   */
  void injectFollowershipFragment(FollowershipFragment followershipFragment);
}

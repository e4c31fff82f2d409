package mobi.ixtevan.raylibrary.features.discussions.ui.discussions;

/**
 * Implemented by the fragment component; Hilt_DiscussionsFragment.inject casts the component to this type to
 * reach the fragment's injection method.
 */
public interface DiscussionsFragment_GeneratedInjector {
  /**
   * Called at most once per fragment, because Hilt_DiscussionsFragment guards it with its injected
   * flag.
   */
  void injectDiscussionsFragment(DiscussionsFragment discussionsFragment);
}

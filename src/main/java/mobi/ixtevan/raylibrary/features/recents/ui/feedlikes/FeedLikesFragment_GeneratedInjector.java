package mobi.ixtevan.raylibrary.features.recents.ui.feedlikes;

/**
 * Implemented by the fragment component; Hilt_FeedLikesFragment.inject casts the component to this type to
 * reach the fragment's injection method.
 */
public interface FeedLikesFragment_GeneratedInjector {
  /**
   * Sets the fragment's injected fields; inject calls it at most once per fragment.
   */
  void injectFeedLikesFragment(FeedLikesFragment feedLikesFragment);
}

package mobi.ixtevan.raylibrary.features.discussions.ui.discussiontopics;

/**
 * Implemented by the fragment component; Hilt_DiscussionTopicsFragment.inject casts the component to this type to
 * reach the fragment's injection method.
 */
public interface DiscussionTopicsFragment_GeneratedInjector {
  /**
   * Called at most once per fragment, because Hilt_DiscussionTopicsFragment guards it with its
   * injected flag.
   */
  void injectDiscussionTopicsFragment(DiscussionTopicsFragment discussionTopicsFragment);
}

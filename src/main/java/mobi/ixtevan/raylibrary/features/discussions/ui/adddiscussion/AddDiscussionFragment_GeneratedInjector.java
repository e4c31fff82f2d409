package mobi.ixtevan.raylibrary.features.discussions.ui.adddiscussion;

/**
 * Implemented by the fragment component; Hilt_AddDiscussionFragment.inject casts the component to this type to
 * reach the fragment's injection method.
 */
public interface AddDiscussionFragment_GeneratedInjector {
  /**
   * Called at most once per fragment, because Hilt_AddDiscussionFragment guards it with its
   * injected flag.
   */
  void injectAddDiscussionFragment(AddDiscussionFragment addDiscussionFragment);
}

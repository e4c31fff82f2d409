package mobi.ixtevan.raylibrary.features.comments.ui.comments;

/**
 * Implemented by the fragment component; Hilt_CommentsFragment.inject casts the component to this type to
 * reach the fragment's injection method.
 */
public interface CommentsFragment_GeneratedInjector {
  /**
   * Called at most once per fragment instance, since the injected flag guards the only call.
   */
  void injectCommentsFragment(CommentsFragment commentsFragment);
}

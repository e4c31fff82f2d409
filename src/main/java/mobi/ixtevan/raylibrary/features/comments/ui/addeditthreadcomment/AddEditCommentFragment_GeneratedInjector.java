package mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment;

/**
 * Implemented by the fragment component; Hilt_AddEditCommentFragment.inject casts the component to this type to
 * reach the fragment's injection method.
 */
public interface AddEditCommentFragment_GeneratedInjector {
  /**
   * Called at most once per fragment instance, since the injected flag guards the only call.
   */
  void injectAddEditCommentFragment(AddEditCommentFragment addEditCommentFragment);
}

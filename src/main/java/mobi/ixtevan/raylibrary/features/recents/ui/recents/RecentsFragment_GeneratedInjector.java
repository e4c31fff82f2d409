package mobi.ixtevan.raylibrary.features.recents.ui.recents;

/**
 * Implemented by the fragment component; Hilt_RecentsFragment.inject casts the component to this type to
 * reach the fragment's injection method.
 */
public interface RecentsFragment_GeneratedInjector {
  /**
   * Sets the fragment's injected fields; inject calls it at most once per fragment.
   */
  void injectRecentsFragment(RecentsFragment recentsFragment);
}

package mobi.ixtevan.raylibrary.features.recents.ui.recentssearch;

/**
 * Implemented by the fragment component; Hilt_RecentsSearchFragment.inject casts the component to this type to
 * reach the fragment's injection method.
 */
public interface RecentsSearchFragment_GeneratedInjector {
  /**
   * The component implements this. The call sets the fragment's injected fields.
   */
  void injectRecentsSearchFragment(RecentsSearchFragment recentsSearchFragment);
}

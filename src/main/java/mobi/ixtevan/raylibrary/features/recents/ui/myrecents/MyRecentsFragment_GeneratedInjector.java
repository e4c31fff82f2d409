package mobi.ixtevan.raylibrary.features.recents.ui.myrecents;

/**
 * Implemented by the fragment component; Hilt_MyRecentsFragment.inject casts the component to this type to
 * reach the fragment's injection method.
 */
public interface MyRecentsFragment_GeneratedInjector {
  /**
   * Sets the fragment's injected fields; inject calls it at most once per fragment.
   */
  void injectMyRecentsFragment(MyRecentsFragment myRecentsFragment);
}

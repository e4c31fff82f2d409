package mobi.ixtevan.raylibrary.fragment.entity.ui;

/**
 * Implemented by the fragment component; Hilt_EntityFragment.inject casts the component to this
 * type to reach the fragment's injection method.
 */
public interface EntityFragment_GeneratedInjector {
  /**
   * Sets the presenter field; Hilt_EntityFragment calls it once per instance.
   */
  void injectEntityFragment(EntityFragment entityFragment);
}

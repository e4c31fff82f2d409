package mobi.ixtevan.raylibrary.features.control_center.ui.lockers;

/**
 * Hilt entry point through which the component injects the fields of LockerAccessFragment.
 */
public interface LockerAccessFragment_GeneratedInjector {
  /**
   * Reached only through the cast in Hilt_LockerAccessFragment.inject, at most once per fragment.
   */
  void injectLockerAccessFragment(LockerAccessFragment lockerAccessFragment);
}

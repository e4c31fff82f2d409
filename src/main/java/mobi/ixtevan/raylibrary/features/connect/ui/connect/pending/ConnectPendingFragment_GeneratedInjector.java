package mobi.ixtevan.raylibrary.features.connect.ui.connect.pending;

/**
 * Implemented by the fragment component; Hilt_ConnectPendingFragment.inject casts the component to this type to
 * reach the fragment's injection method.
 */
public interface ConnectPendingFragment_GeneratedInjector {
  /**
   * Reached only through the cast in Hilt_ConnectPendingFragment.inject, at most once per
   * fragment.
   */
  void injectConnectPendingFragment(ConnectPendingFragment connectPendingFragment);
}

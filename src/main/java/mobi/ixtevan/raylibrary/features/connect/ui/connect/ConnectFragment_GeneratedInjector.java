package mobi.ixtevan.raylibrary.features.connect.ui.connect;

/**
 * Implemented by the fragment component; Hilt_ConnectFragment.inject casts the component to this type to
 * reach the fragment's injection method.
 */
public interface ConnectFragment_GeneratedInjector {
  void injectConnectFragment(ConnectFragment connectFragment);
}

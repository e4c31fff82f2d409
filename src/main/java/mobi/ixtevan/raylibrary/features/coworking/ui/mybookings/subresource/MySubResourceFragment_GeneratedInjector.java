/*
 * Declares the one member-injection method through which the dependency injection component fills
 * the injected fields of a MySubResourceFragment.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.subresource;

public interface MySubResourceFragment_GeneratedInjector {
  void injectMySubResourceFragment(MySubResourceFragment mySubResourceFragment);
}

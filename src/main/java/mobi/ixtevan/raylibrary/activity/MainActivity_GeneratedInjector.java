/*
 * Declares the one method through which a MainActivity has its members injected.
 */
package mobi.ixtevan.raylibrary.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

/*
 * Declares the method through which a MoreFragment receives its injected members.
 */
package mobi.ixtevan.raylibrary.features.more.ui.more;

public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment moreFragment);
}

/*
 * Declares the one method a component implements to inject a FeedFragment.
 */
package mobi.ixtevan.raylibrary.features.community.features.feed;

public interface FeedFragment_GeneratedInjector {
  void injectFeedFragment(FeedFragment feedFragment);
}

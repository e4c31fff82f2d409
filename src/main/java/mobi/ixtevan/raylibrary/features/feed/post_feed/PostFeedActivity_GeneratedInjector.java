/*
 * Declares the call a component uses to fill the injected members of a PostFeedActivity.
 */
package mobi.ixtevan.raylibrary.features.feed.post_feed;

public interface PostFeedActivity_GeneratedInjector {
  void injectPostFeedActivity(PostFeedActivity postFeedActivity);
}

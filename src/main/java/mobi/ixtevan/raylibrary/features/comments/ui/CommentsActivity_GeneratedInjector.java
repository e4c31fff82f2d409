/*
 * Implemented by the activity component to inject CommentsActivity's fields.
 */
package mobi.ixtevan.raylibrary.features.comments.ui;

public interface CommentsActivity_GeneratedInjector {
  void injectCommentsActivity(CommentsActivity commentsActivity);
}

/*
 * Implemented by the activity component to inject BlockedUsersActivity's fields.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.ui;

public interface BlockedUsersActivity_GeneratedInjector {
  void injectBlockedUsersActivity(BlockedUsersActivity blockedUsersActivity);
}

/*
 * Component side that Hilt_ChatActivity.inject casts to for ChatActivity's fields.
 */
package mobi.ixtevan.raylibrary.section.chats;

public interface ChatActivity_GeneratedInjector {
  void injectChatActivity(ChatActivity chatActivity);
}

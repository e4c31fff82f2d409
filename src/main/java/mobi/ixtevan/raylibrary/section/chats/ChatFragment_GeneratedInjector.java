package mobi.ixtevan.raylibrary.section.chats;

/**
 * Implemented by the fragment component; Hilt_ChatFragment.inject casts the component to this type to
 * reach the fragment's injection method.
 */
public interface ChatFragment_GeneratedInjector {
  /**
   * The component's implementation of this method sets ChatFragment's injected fields.
   */
  void injectChatFragment(ChatFragment chatFragment);
}

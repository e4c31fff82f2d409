package mobi.ixtevan.raylibrary.section.bot;

/**
 * Implemented by the fragment component; Hilt_BotFragment.inject casts the component to this type to
 * reach the fragment's injection method.
 */
public interface BotFragment_GeneratedInjector {
  /**
   * The component's implementation of this method sets BotFragment's injected fields.
   */
  void injectBotFragment(BotFragment botFragment);
}

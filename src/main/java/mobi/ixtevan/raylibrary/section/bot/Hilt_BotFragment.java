package mobi.ixtevan.raylibrary.section.bot;

import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.section.chats.ChatFragment;

/**
 * Generated base of BotFragment: the component itself is set up by the @AndroidEntryPoint base above
 * ChatFragment; this class only injects BotFragment's own fields, once.
 */
public abstract class Hilt_BotFragment extends ChatFragment {
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_BotFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag makes every later call a no-op, so the fields are set once however often inject()
    // is reached.
    if (!injected) {
      injected = true;
      (((BotFragment_GeneratedInjector) generatedComponent())).injectBotFragment(UnsafeCasts.<BotFragment>unsafeCast(this));
    }
  }
}
